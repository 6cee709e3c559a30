package ru.evtatia.sdk.auth.api.account.socialAccount.model

import kotlinx.serialization.Serializable

/** The social account that a process bound to the user's account. */
@Serializable
data class BindSocialAccountResult(val provider: OauthServiceProvider)
