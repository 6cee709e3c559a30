package ru.fp.sdk.corext

import java.util.UUID

suspend fun SessionManager.logEvent(action: String, category: String) {
    // Suspends until status turns true, so no event is built before then.
    ResourceParser.waitUntilTrue(status)
    val sink = logConfig
    if ((sink.value as LogConfig).isEnabled(2)) {
        val id = SessionManager.instanceId
        val value = sink.value as LogConfig
        val logEvent = ApiRequest(id, 2, value, category, action, System.currentTimeMillis(), UUID.randomUUID().toString())
        val sync = false
        dispatchRequest(logEvent, sync)
    }
}
