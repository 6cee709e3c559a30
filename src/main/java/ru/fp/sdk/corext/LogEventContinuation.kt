/*
 * Waits until the session's active flag is true, then, if the current status level enables level
 * 2, dispatches a timestamped request with a random UUID and sync turned off.
 */
package ru.fp.sdk.corext

import java.util.UUID

suspend fun SessionManager.logEvent(action: String, category: String) {
    PayloadBuilder.waitUntilTrue(active)
    val sink = status
    if ((sink.value as LogLevel).isEnabled(2)) {
        val id = SessionManager.instanceId
        val value = sink.value as LogLevel
        val logEvent = ApiRequest(id, 2, value, category, action, System.currentTimeMillis(), UUID.randomUUID().toString())
        val sync = false
        dispatchRequest(logEvent, sync)
    }
}
