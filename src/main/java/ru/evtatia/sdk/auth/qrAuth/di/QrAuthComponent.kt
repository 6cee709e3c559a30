package ru.evtatia.sdk.auth.qrAuth.di

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.signInApi

/** What the QR sign-in screens reach the sign-in server with: its API and the signed-in account's token. */
class QrAuthComponent(config: Config) {
    internal val signInApi = signInApi(config.apiHost, config.applicationUserAgent)
    internal val accountToken = config.accessToken.orEmpty()
}
