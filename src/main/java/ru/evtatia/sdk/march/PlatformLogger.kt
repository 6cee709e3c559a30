/*
 * Internal wrappers write straight to android.util.Log, with no debug gate or message filtering.
 */
package ru.evtatia.sdk.march

import android.util.Log

internal fun logD(tag: String, message: String) {
    Log.d(tag, message)
}

internal fun logE(tag: String, message: String, exception: Throwable) {
    Log.e(tag, message, exception)
}
