package ru.fp.sdk.corext

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

/** The host's settings, as the host's flow holds them, and the signal session they run in. */
class SessionState(@JvmField val stateFlow: MutableStateFlow<ClientConfig>) {
    val session = MutableStateFlow(Session(UUID.randomUUID().toString()))

    class Session(val sessionId: String)
}
