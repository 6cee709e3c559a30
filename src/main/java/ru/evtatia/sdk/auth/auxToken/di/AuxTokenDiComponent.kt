package ru.evtatia.sdk.auth.auxToken.di

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.signInApi

/** The aux token screen's access to the sign-in server that [config] names. */
class AuxTokenDiComponent(config: Config) {
    internal val signInApi = signInApi(config.apiHost, config.applicationUserAgent)
}
