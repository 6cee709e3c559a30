package ru.evtatia.sdk.auth.api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.ErrorInvalidSecret
import ru.evtatia.sdk.auth.api.model.ErrorPasswordRequirementsViolated
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse

/**
 * Runs [call], whose requests block, on the IO dispatcher; what it throws (no connection, an
 * unreadable answer) comes back as a failed Result.
 */
suspend fun <T> safeApiCall(call: suspend () -> Result<T>): Result<T> = withContext(Dispatchers.IO) {
    try {
        call()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e.toFailure())
    }
}

/** The failure that a refused request's body names; a body that names none is technical. */
fun ApiErrorBodyResponse?.mapError(): Failure {
    val body = this as? ProcessErrorResponse
    return when (body?.error) {
        "IllegalParameters" -> IllegalParametersFailure(body.parameterNames.orEmpty())
        "ProcessExpired" -> FeatureFailure(RegistrationProcessError.ProcessExpired)
        "SocialAccountAuth" -> SocialAccountAuthFailure()
        "OauthAccountNotConnected" -> FeatureFailure(ErrorOauthAccountNotConnected)
        "InvalidPassword" -> FeatureFailure(ErrorInvalidPassword(body.attemptsLeft ?: 0))
        "InvalidPasswordOrAccount" -> FeatureFailure(ErrorInvalidPasswordOrAccount(body.attemptsLeft ?: 0))
        "PasswordRequirementsViolated" -> FeatureFailure(ErrorPasswordRequirementsViolated(body.title.orEmpty()))
        "InvalidSecret" -> FeatureFailure(ErrorInvalidSecret(body.attemptsLeft ?: 0))
        "ContactTechnicalSupport" -> FeatureFailure(ErrorContactTechnicalSupport)
        else -> TechnicalFailure(body?.error)
    }
}

/** This exception as a failure the screens can show: a Failure stays as it is. */
fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure(message)

/** Runs the call: its body when it succeeds, else a failure with the HTTP status. */
fun <T> Call<T>.toResult(): Result<T> {
    val response = execute()
    val body = response.body()
    return if (response.isSuccessful && body != null) {
        Result.success(body)
    } else {
        Result.failure(TechnicalFailure("HTTP ${response.code()}"))
    }
}
