package ru.evtatia.sdk.auth.api.oauth

/** Asks the sign-in server for an authorization code for the client [clientId]. */
interface OauthV2Repository {
    fun createAuthorizationCode(clientId: String): Result<String>
}
