package ru.evtatia.sdk.auth.api.account.model

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

/** The signed-in user's account: its nickname, e-mail, phone, picture and the outside services' accounts bound to it. */
data class UserAccount(
    val nickname: String?,
    val email: String? = null,
    val phone: String? = null,
    val avatarUrl: String? = null,
    val socialAccounts: List<OauthServiceProvider> = emptyList(),
)
