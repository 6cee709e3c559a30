/*
 * Creates a process for a client id through OauthApi and returns the server's reply as a Result of
 * String. The call's outcome goes through toResult, and any thrown exception goes through
 * toFailure.
 */
package ru.evtatia.sdk.auth.api.oauth

import helpers.Outlines
import ru.evtatia.sdk.auth.api.oauth.domain.CreateProcessRequestApi
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.api.toResult

internal class OauthV2RepositoryImpl(
    private val api: OauthApi,
    private val getToken: () -> String
) : OauthV2Repository {

    override fun createAuthorizationCode(clientId: String): Result<String> = try {
        val result = api.createProcess(
            token = getAuthorizationHeader(),
            request = CreateProcessRequestApi(clientId = clientId)
        ).toResult()
        // A successful result is returned with its value, the code that the server sends
        val exception = result.exceptionOrNull() ?: return result.map { it as String }
        Result.failure(exception)
    } catch (e: Exception) {
        Result.failure(e.toFailure())
    }

    /**
     * The token supplier is read on every call, so each request uses the token current at that
     * moment.
     */
    private fun getAuthorizationHeader() =
        "Bearer ${getToken()}"
}
