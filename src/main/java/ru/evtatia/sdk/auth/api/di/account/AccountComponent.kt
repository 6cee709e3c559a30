package ru.evtatia.sdk.auth.api.di.account

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.AccountApi
import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.di.auth.AuthComponent

/** The profile's access to the server that [config] names, as the user whom its access token signs in; the steps of a change use [auth]. */
class AccountComponent(config: Config) {

    val auth = AuthComponent(config)

    internal val accountRepository = AccountRepository(
        auth.retrofit.create(AccountApi::class.java),
        requireNotNull(config.accessToken),
        config.applicationUserAgent,
    )
}
