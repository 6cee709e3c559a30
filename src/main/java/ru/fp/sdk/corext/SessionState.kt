package ru.fp.sdk.corext

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/** The host's settings, as the host's flow holds them, and the signal session they run in. */
class SessionState(@JvmField val stateFlow: MutableStateFlow<ClientConfig>) {
    val session = MutableStateFlow(Session(UUID.randomUUID().toString()))

    /** The server's public key, as the host's settings pin it. */
    fun getPublicKeyData(): String? = stateFlow.value.pinnedCertificates.firstOrNull()

    /** The sessions that follow the current one. */
    fun changes(owner: Any): Flow<Session> = session.drop(1)

    /** A signal session, as the host's WebViews see it: its id, and no user values of the host's. */
    class Session(val sessionId: String) : CookieConfig {
        override val baseValue get() = sessionId
        override val primaryValue: String? get() = null
        override val secondaryValue: String? get() = null

        override fun headerFor(key: String): String? = null

        override fun valueFor(key: String): String? = null
    }
}
