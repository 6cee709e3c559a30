package ru.evtatia.sdk.auth

import ru.evtatia.sdk.auth.location.LocationHeaderManager

/** Provides the location header manager to LocationComponent. */
object LocationProvider {
    fun provideLocationHeaderManager() = LocationHeaderManager()
}
