package ru.fp.sdk.corext

import context.ContextHolder
import java.net.URL

/** Checks the host's settings at the start: the server must be reached over HTTPS. */
class ValidationEngine(private val context: ContextHolder, private val settings: Lazy<SessionState>) {
    /** Whether [value], a page address, is on one of [hosts]. */
    fun isAllowed(value: Any?, hosts: Set<String>): Boolean = runCatching { URL(value as String).host }.getOrNull() in hosts

    fun validate() {
        val address = settings.value.stateFlow.value.serverAddress
        if (runCatching { URL(address).protocol }.getOrNull() != "https") {
            Log2.logWarn(context.currentId(), "The anti-fraud server is not an HTTPS address: $address")
        }
    }
}
