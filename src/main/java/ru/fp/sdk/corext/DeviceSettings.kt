package ru.fp.sdk.corext

import android.content.Context
import android.provider.Settings
import context.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ContextHelper {
    /** The device setting [name], from the secure settings or else the global ones; null when neither has it. */
    @JvmStatic
    fun lookup(context: Context, name: String): String? =
        Settings.Secure.getString(context.contentResolver, name) ?: Settings.Global.getString(context.contentResolver, name)
}

/** Reads once the device settings that tell of a device set up for debugging or automation, and reports them. */
class DeviceSettings(private val context: ContextHolder, private val connection: ConnectionState, private val launcher: ScopedLauncher) : Startable {
    override fun start() {
        launcher.launch {
            val values = names.associateWith { name ->
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, StorageWriteLambda(context.context, name, TAG, null) as suspend CoroutineScope.() -> Any?)
            }
            connection.scope.enqueue(Signal("settings", values))
        }
    }

    companion object {
        const val TAG = "DeviceSettings"
        val names = listOf(
            Settings.Global.ADB_ENABLED,
            Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
            Settings.Global.AUTO_TIME,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            Settings.Secure.DEFAULT_INPUT_METHOD,
        )
    }
}
