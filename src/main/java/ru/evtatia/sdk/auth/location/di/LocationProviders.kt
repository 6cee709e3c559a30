package ru.evtatia.sdk.auth.location.di

/** The factories that LocationComponent builds its providers from. */
object LocationProviders {
    @JvmField
    val HEADER_MANAGER = LocationHeaderManagerProvider()
}
