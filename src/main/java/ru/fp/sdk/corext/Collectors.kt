package ru.fp.sdk.corext

/** A collector that the core's start sets going. */
interface Startable {
    fun start()
}

/** A collector that registers with the platform when started and lets go when stopped. */
interface ConnectionLifecycle : Startable {
    suspend fun stop()
}

/** The host app's settings that collectors run under. */
class AppSettings

/** A state of the location permissions and the GPS provider. */
interface RequestData2

data class TriFlags(val coarse: Boolean, val fine: Boolean, val gps: Boolean) : RequestData2
