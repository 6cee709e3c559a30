package ru.evtatia.sdk.auth

/** How a sign-in through an outside service went. */
object OauthResult {

    /** What became of the outside service's account: here, a new account was made for it. */
    enum class OauthLinkStatus { ACCOUNT_CREATED }
}
