package ru.evtatia.sdk.auth.api.account.socialAccount.model

/** An outside service the user signs in with. */
enum class OauthServiceProvider { SBER, VK, ESIA }
