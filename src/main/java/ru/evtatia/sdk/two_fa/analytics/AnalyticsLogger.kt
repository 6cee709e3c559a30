package ru.evtatia.sdk.two_fa.analytics

/** The host's analytics: receives one named event per step of a confirmation. */
fun interface AnalyticsLogger {
    fun onEvent(name: String)
}
