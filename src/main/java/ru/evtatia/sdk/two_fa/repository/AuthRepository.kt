/*
 * Wraps the two-factor authentication API client so that each call returns a Kotlin Result instead
 * of a raw response. Each method builds a request object from domain values, sends it through
 * Class2faApi inside ApiCallWrapper.call, and folds the reply three ways. A success body becomes a
 * domain model, an error body goes through mapApiError to an AuthError, and a failure body becomes
 * a RetryAfterException carrying its retryAfter value. The class keeps no state of its own beyond
 * the injected client.
 */
package ru.evtatia.sdk.two_fa.repository

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.two_fa.api.Class2faApi
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.ListAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiRequest
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiType
import ru.evtatia.sdk.two_fa.api.model.ApiSessionType
import ru.evtatia.sdk.two_fa.api.model.CheckAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.api.model.StartAuthSessionRuleViolationError
import ru.evtatia.sdk.two_fa.domain.ActiveSessionType
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.Session
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.toDomainModel
import ru.evtatia.sdk.two_fa.exception.ApiCallWrapper
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.exception.AuthenticationTokenError
import ru.evtatia.sdk.two_fa.exception.InvalidSecretError
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftError
import ru.evtatia.sdk.two_fa.exception.RetryAfterException
import ru.evtatia.sdk.two_fa.exception.SessionExpiredError
import ru.evtatia.sdk.two_fa.exception.UnknownApiError
import ru.evtatia.sdk.two_fa.exception.VelocityCheckError

internal class AuthRepository(
    private val authApi: Class2faApi
) : AuthSessionApi {

    /**
     * On success this yields the authProcessId taken from the response body, not the one passed
     * in.
     */
    override suspend fun checkAuthSession(authProcessId: String, secret: String): Result<String> =
        ApiCallWrapper.call {
            authApi.authSessionCheckPost(
                CheckAuthSessionApiRequest(
                    authProcessId = authProcessId,
                    secret = secret
                )
            ).fold(
                ifSuccess = { response, _ -> Result.success(response.authProcessId) },
                ifError = { response -> Result.failure(mapApiError(response)) },
                ifFailure = { body -> Result.failure(RetryAfterException(retryAfter = body.retryAfter)) }
            )
        }

    override suspend fun getAuthContext(authProcessId: String): Result<AuthContext> =
        ApiCallWrapper.call {
            authApi.authContextAuthProcessIdGet(
                authProcessId
            ).fold(
                ifSuccess = { authContextApiResponse, _ -> Result.success(authContextApiResponse.toDomainModel()) },
                ifError = { response -> Result.failure(mapApiError(response)) },
                ifFailure = { body -> Result.failure(RetryAfterException(retryAfter = body.retryAfter)) }
            )
        }

    /**
     * Domain types are translated to API types by constant name, so both enums must share names.
     * For example, a domain constant named X maps to ActiveSessionApiType.X, and a name with no
     * API counterpart makes valueOf throw inside the wrapped block. An empty list sends an empty
     * types list.
     */
    override suspend fun getAuthSessionList(
        sessionTypes: List<ActiveSessionType>
    ) =
        ApiCallWrapper.call {
            authApi.authSessionListPost(
                ListAuthSessionApiRequest(
                    types = sessionTypes.map { type -> ActiveSessionApiType.valueOf(type.name) }
                )
            ).fold(
                ifSuccess = { response, _ -> Result.success(response.activeSessions.map { it.toDomainModel() }) },
                ifError = { response -> Result.failure(mapApiError(response)) },
                ifFailure = { body -> Result.failure(RetryAfterException(retryAfter = body.retryAfter)) }
            )
        }

    /**
     * Has no override modifier, so it is not part of AuthSessionApi and is reachable only through
     * an AuthRepository reference.
     */
    suspend fun startAuthSession(processId: String, sessionType: SessionType): Result<Session> =
        ApiCallWrapper.call {
            authApi.authSessionStartPost(
                body = StartAuthSessionApiRequest(
                    authProcessId = processId,
                    sessionType = ApiSessionType.valueOf(sessionType.name)
                )
            ).fold(
                ifSuccess = { startSessionResponse, _ -> Result.success(startSessionResponse.toDomainModel()) },
                ifError = { response -> Result.failure(mapApiError(response)) },
                ifFailure = { body -> Result.failure(RetryAfterException(retryAfter = body.retryAfter)) },
            )
        }

    // Maps an API error body to the matching domain error; unknown rules and errors become UnknownApiError.
    private fun mapApiError(response: ApiErrorBodyResponse): AuthError {
        return when (response) {
            is AuthenticationTokenErrorResponse -> {
                AuthenticationTokenError
            }

            is ArgumentRuleViolationErrorResponse -> {
                // The rule is compared with constants from two different enums,
                // CheckAuthSessionRuleViolationError and StartAuthSessionRuleViolationError, so
                // one error body type serves both check and start calls. For example, a rule of
                // INVALID_SECRET yields InvalidSecretError.
                when (response.rule) {
                    CheckAuthSessionRuleViolationError.ACTIVE_SESSION_IS_EXPIRED -> {
                        SessionExpiredError
                    }

                    CheckAuthSessionRuleViolationError.NO_ATTEMPTS_LEFT -> {
                        NoAttemptsLeftError
                    }

                    CheckAuthSessionRuleViolationError.INVALID_SECRET -> {
                        InvalidSecretError
                    }

                    StartAuthSessionRuleViolationError.VELOCITY_CHECK_ERROR -> {
                        VelocityCheckError
                    }

                    else -> {
                        // A rule-violation body whose rule matches none of the four listed
                        // constants falls through to here.
                        UnknownApiError()
                    }
                }
            }

            else -> {
                // Reached by any error body that is neither a token error nor a rule violation.
                UnknownApiError()
            }
        }
    }
}
