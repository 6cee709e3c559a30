package ru.evtatia.sdk.auth.api.account.socialAccount.model

/** The VK ID sign-in that binds an account: the server's [clientId] there. VkIdActivity needs no more of it. */
data class VkOauthCodeParameters(val clientId: String)
