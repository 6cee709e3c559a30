/*
 * Every log call passes through a debug gate and, unless disabled, through SecuredLogUtils before
 * reaching android.util.Log. Until init enables isDebug, every method does nothing, because
 * isDebug starts false. Each level has two overloads: one for a plain message, and one that also
 * forwards a Throwable. In the second overload a null message skips secure processing and reaches
 * Log as null.
 */
package ru.evtatia.sdk.logging

import android.util.Log

object EvtaTiaLogger {

    private var isDebug = false
    private var enableSecureLogs = true

    fun d(tag: String, message: String) {
        logIfDebug { Log.d(tag, message.prepareSecureLog()) }
    }

    fun e(tag: String, message: String) {
        logIfDebug { Log.e(tag, message.prepareSecureLog()) }
    }

    fun i(tag: String, message: String) {
        logIfDebug { Log.i(tag, message.prepareSecureLog()) }
    }

    fun v(tag: String, message: String) {
        logIfDebug { Log.v(tag, message.prepareSecureLog()) }
    }

    fun w(tag: String, message: String) {
        logIfDebug { Log.w(tag, message.prepareSecureLog()) }
    }

    fun d(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.d(tag, message?.prepareSecureLog(), tr) }
    }

    fun e(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.e(tag, message?.prepareSecureLog(), tr) }
    }

    fun i(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.i(tag, message?.prepareSecureLog(), tr) }
    }

    fun v(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.v(tag, message?.prepareSecureLog(), tr) }
    }

    fun w(tag: String, message: String?, tr: Throwable?) {
        logIfDebug { Log.w(tag, message?.prepareSecureLog(), tr) }
    }

    private fun logIfDebug(block: () -> Unit) {
        if (isDebug) block()
    }

    private fun String.prepareSecureLog(): String =
        if (enableSecureLogs) SecuredLogUtils.prepareSecureLog(this) else this

    /**
     * Init can be called again at any time, and each call overwrites both flags. If
     * enableSecureLogs is omitted, it goes back to true.
     */
    fun init(isDebug: Boolean, enableSecureLogs: Boolean = true) {
        EvtaTiaLogger.isDebug = isDebug
        EvtaTiaLogger.enableSecureLogs = enableSecureLogs
    }
}
