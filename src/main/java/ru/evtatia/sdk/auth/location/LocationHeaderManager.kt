package ru.evtatia.sdk.auth.location

/**
 * Stand-in for the device's location: the app asks for no location permission, so there is no
 * location to send and acquireAuthorization goes without the header.
 */
class LocationHeaderManager {
    fun getLocationHeader(): String? = null
}
