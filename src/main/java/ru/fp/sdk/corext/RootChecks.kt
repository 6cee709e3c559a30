package ru.fp.sdk.corext

import android.os.Build
import context.ContextHolder
import java.io.File
import java.security.KeyStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Starts the root checks once; what they find goes to [connectionState]'s queues. */
class CheckHost(val connectionState: ConnectionState, val context: ContextHolder, private val launcher: ScopedLauncher) : Startable {
    override fun start() {
        launcher.launch { RootCheckContinuation(this@CheckHost)(this) }
    }
}

/** What the root checks found; sent only when one of them is positive. */
data class RequestOptions(
    val buildTagsRoot: Boolean,
    val rootBinaries: List<String>,
    val riscvPresent: Boolean,
    val certPresent: Boolean,
    val rootApps: List<String>,
    val invokeCommand: Boolean,
)

/** Queues a root report for the upload. */
class QueueFlushJob(private val state: ConnectionState, private val data: RequestOptions, completion: Continuation<*>?) :
    suspend (PaymentFlowManager) -> Unit {
    override suspend fun invoke(manager: PaymentFlowManager) {
        ConnectionState.updateQueue(state, manager.pendingSignals, data)
        manager.raiseRetryCount(manager.pendingSignals.size)
    }
}

object RootChecks {
    /**
     * Whether the device runs on a RISC-V processor, and whether the user has installed a
     * certificate authority of their own (one that can read the app's traffic).
     */
    fun checkOnRiscVanddown(): Pair<Boolean, Boolean> {
        val riscv = Build.SUPPORTED_ABIS.any { it.startsWith("riscv") }
        val userCertificate = try {
            KeyStore.getInstance("AndroidCAStore").apply { load(null) }.aliases().toList().any { it.startsWith("user:") }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        return riscv to userCertificate
    }
}

private val suPaths = listOf("/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/", "/data/local/xbin/", "/data/local/bin/")

private val rootPackages = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.noshufou.android.su", "com.kingroot.kinguser")

/** The su binaries present on the device. */
internal suspend fun detectRootBinaries(): List<String> = withContext(Dispatchers.IO) {
    suPaths.map { it + "su" }.filter { File(it).exists() }
}

/** The root managers installed on the device. */
internal suspend fun RootCheckContinuation.detectRootApps(): List<String> = withContext(Dispatchers.IO) {
    val packages = host.context.context.packageManager
    rootPackages.filter { runCatching { packages.getPackageInfo(it, 0) }.isSuccess }
}
