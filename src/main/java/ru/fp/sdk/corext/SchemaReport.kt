package ru.fp.sdk.corext

/** Logs, at debug level, how many schema statements were built, and leaves them as they are. */
internal fun StringBuilder.appendReport(): StringBuilder = apply {
    Log2.logDebug(SdkDatabaseHelper::class.java.simpleName, "schema statements: " + split(';').count { it.isNotBlank() })
}
