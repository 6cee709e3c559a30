package ru.fp.sdk.corext

/** A part of the core that the start sets going ([refresh]) and that can be stopped ([reset]). */
interface PublicKeyStore {
    suspend fun refresh()
    suspend fun reset() {}
}

interface SessionCallbacks {
    suspend fun sendKeepAliveMessage()
}
