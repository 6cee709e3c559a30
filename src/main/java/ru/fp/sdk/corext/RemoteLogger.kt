package ru.fp.sdk.corext

import android.util.Log

/**
 * The logger behind Log2: writes to the platform log and hands errors and events to the remote log
 * channel of the session manager, which sends what its level takes.
 */
class RemoteLogger(private val manager: Lazy<SessionManager>, private val launcher: ScopedLauncher) : Logger2 {
    override fun debug(str: String, str2: String, flag: Boolean) {
        Log.d(str, str2)
        launcher.launch { EventLogCoroutine(manager.value, true, flag, str, str2)() }
    }

    override fun info(str: String, str2: String) = info(str, str2, false)

    override fun info(str: String, str2: String, flag: Boolean) {
        Log.i(str, str2)
        launcher.launch { EventLogCoroutine(manager.value, false, flag, str, str2)() }
    }

    override fun warn(str: String, str2: String) = warn(str, str2, null, false)

    override fun warn(str: String, str2: String, th: Throwable?, flag: Boolean) {
        Log.w(str, str2, th)
        launcher.launch { EventLogCoroutine(manager.value, false, flag, str, str2)() }
    }

    override fun error(str: String, str2: String, th: Throwable?, flag: Boolean) {
        Log.e(str, str2, th)
        launcher.launch(ErrorReportCoroutine(manager.value, flag, str, str2, th))
    }
}
