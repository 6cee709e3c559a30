package ru.fp.sdk.corext

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import context.ContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import java.security.MessageDigest

/** An installed app: what its package declares ([items]), its metadata row and whether it is a system app. */
class EntryGroup(val items: List<String>, val associatedSimpleRows: List<SessionToken2>, val isSystemApp: Boolean) {
    val entries get() = items
    val tokens get() = associatedSimpleRows
}

/** The signing certificates' SHA-256 digests, the permissions it asks for, its services and its receivers. */
fun collectPackageInfo(info: PackageInfo): List<String> {
    @Suppress("DEPRECATION")
    val signatures = info.signatures.orEmpty().map { "signature:" + HexUtils.encode(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }
    return signatures + info.requestedPermissions.orEmpty().map { "permission:$it" } +
        info.services.orEmpty().map { "service:" + it.name } + info.receivers.orEmpty().map { "receiver:" + it.name }
}

/** The app's package, version, installer, label and whether it is debuggable. */
fun buildPackageMetadata(context: Context, info: PackageInfo, packages: PackageManager): SessionToken2 {
    val app = info.applicationInfo
    val installer = runCatching { packages.getInstallSourceInfo(info.packageName).installingPackageName }.getOrNull()
    return SessionToken2(
        info.packageName, info.versionName ?: "", installer ?: "",
        app?.loadLabel(packages)?.toString() ?: "", app != null && app.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
    )
}

/** How an entry shows in the log. */
object EntryFormatter : (String) -> CharSequence {
    override fun invoke(entry: String): CharSequence = entry
}

/** Where the app inventory comes from. */
interface ItemSource {
    suspend fun load(): Map<String, EntryGroup>

    suspend fun loadUpdates(): Map<String, EntryGroup>

    suspend fun loadPending(): Map<String, EntryGroup>
}

/** A full inventory, taken on a refresh. */
class SnapshotState(val items: Map<String, EntryGroup>, val settings: Any)

object RefreshOrigin

/** The apps updated since the last look. */
class ItemsUpdated(val items: Map<String, EntryGroup>)

/** The apps installed since the last look. */
class ItemsReceived(val items: Map<String, EntryGroup>)

/**
 * The installed apps, read through the package manager: a full inventory at the start and every 15
 * minutes, and each minute the apps installed or updated since the last look; each goes out as a signal.
 */
class InstalledApps(private val context: ContextHolder, private val connection: ConnectionState, private val launcher: ScopedLauncher) :
    ItemSource, Startable {
    @Volatile
    private var updatesSeen = System.currentTimeMillis()

    @Volatile
    private var installsSeen = updatesSeen

    override fun start() {
        val loaded = MutableStateFlow(false)
        for (job in 0..2) {
            val action = SuspendAction(this, loaded, job)
            launcher.launch {
                action.eventFlow.filterNotNull().collect { event ->
                    connection.scope.enqueue(event)
                    action.eventFlow.value = null
                }
            }
            launcher.launch { if (job == 0) action.refreshItems() else action.runByKind() }
        }
    }

    override suspend fun load() = packages { true }

    override suspend fun loadUpdates() = System.currentTimeMillis().let { now ->
        packages { it.lastUpdateTime > updatesSeen && it.firstInstallTime <= updatesSeen }.also { updatesSeen = now }
    }

    override suspend fun loadPending() = System.currentTimeMillis().let { now ->
        packages { it.firstInstallTime > installsSeen }.also { installsSeen = now }
    }

    private suspend fun packages(which: (PackageInfo) -> Boolean): Map<String, EntryGroup> =
        context.context.packageManager.getInstalledPackages(0).filter(which).mapNotNull { info ->
            val system = info.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_SYSTEM != 0 } ?: false
            loadSignatures(context.context, info.packageName, system)?.let { info.packageName to it }
        }.toMap()
}
