/*
 * Sends the sign-in server's calls for one account token. Each public method builds its request
 * lambda and a body mapper and hands both to call. call runs the request inside safeApiCall and
 * turns the ApiResponse into a Result.
 */
package ru.evtatia.sdk.auth.api.signIn

import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.safeApiCall
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/** The sign-in server's requests of the account whose token is [accountToken]. */
class SignInRepository(private val signInApi: SignInApi, private val accountToken: String) {

    /**
     * A getter, so the header text is rebuilt from accountToken on each call.
     */
    private val authorization get() = "Bearer $accountToken"

    /**
     * Confirm and decline discard the QrAuthResponse body, so success carries only Unit.
     */
    suspend fun confirmQrAuth(processId: String): Result<Unit> = call({ signInApi.confirmQrAuth(processId, authorization) }) {}

    suspend fun declineQrAuth(processId: String): Result<Unit> = call({ signInApi.declineQrAuth(processId, authorization) }) {}

    /** The aux token that the server issued. */
    suspend fun issueAuxToken(scopes: List<String>, sessionId: String): Result<String> =
        call({ signInApi.issueAuxToken(authorization, AuxTokenRequest(scopes, sessionId)) }) { it.auxToken }

    /**
     * A success passes its body through map. A failure becomes ProcessingRequestFailure with the
     * server's retryAfter. An error body goes through mapError.
     */
    private suspend fun <T, R> call(
        request: () -> ApiResponse<T, ProcessErrorResponse, ProcessApiResponseBody>,
        map: (T) -> R,
    ) = safeApiCall {
        // request() is invoked inside safeApiCall, so sending the request happens within that
        // wrapper.
        request().fold(
            ifSuccess = { body, _ -> Result.success(map(body)) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifError = { Result.failure(it.mapError()) },
        )
    }
}
