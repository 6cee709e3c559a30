/*
 * Wraps AccountApi for one signed-in user. Every call sends the same bearer authorization and
 * user-agent headers and goes through answer, which runs it under safeApiCall and folds the
 * response into a Result. A success passes its body through, a still-processing answer becomes
 * ProcessingRequestFailure with its retry delay, and a refusal becomes the failure its error body
 * names.
 */
package ru.evtatia.sdk.auth.api.account

import com.google.gson.Gson
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain
import ru.evtatia.sdk.auth.api.safeApiCall
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/** The account of the user whom [accessToken] signs in, over [api]. */
internal class AccountRepository(private val api: AccountApi, accessToken: String, private val userAgent: String) {

    /**
     * Built once and reused by each call. For example, a token abc gives "Bearer abc".
     */
    private val authorization = "Bearer $accessToken"

    suspend fun account() = answer { api.account(authorization, userAgent) }

    /** Starts the process of [type] (CHANGE_EMAIL, CHANGE_PHONE, CHANGE_PASSWORD): its first step. */
    suspend fun change(type: ProcessType) =
        answer { api.change(authorization, userAgent, AccountChangeRequest(type)) }.map { it.process.mapToDomain() }

    /**
     * The server's JSON object is parsed by Gson into the class parametersOf picks, so SBER yields
     * SberOauthCodeParameters.
     */
    suspend fun oauthCodeParameters(provider: OauthServiceProvider) = answer { api.socialAccount(authorization, userAgent, provider) }
        .map { Gson().fromJson(it, parametersOf(provider)) }

    suspend fun bind(provider: OauthServiceProvider, code: String, state: String?) =
        answer { api.bind(authorization, userAgent, provider, AccountBindRequest(code, state)) }

    suspend fun unbind(provider: OauthServiceProvider) = answer { api.unbind(authorization, userAgent, provider) }

    /**
     * This when is an expression and must be exhaustive, so a new provider needs a branch here to
     * compile.
     */
    private fun parametersOf(provider: OauthServiceProvider) = when (provider) {
        OauthServiceProvider.SBER -> SberOauthCodeParameters::class.java
        OauthServiceProvider.VK -> VkOauthCodeParameters::class.java
        OauthServiceProvider.ESIA -> EsiaOauthCodeParameters::class.java
    }

    /**
     * The call is run inside safeApiCall on the IO dispatcher. Anything it throws becomes a failed
     * Result, except cancellation, which is rethrown.
     */
    private suspend fun <T> answer(call: () -> ApiResponse<T, ProcessErrorResponse, ProcessApiResponseBody>): Result<T> = safeApiCall {
        // There are three outcomes: a body, a still-processing response with retryAfter, or an
        // error body mapped by mapError.
        call().fold(
            ifSuccess = { body, _ -> Result.success(body) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifError = { Result.failure(it.mapError()) },
        )
    }
}
