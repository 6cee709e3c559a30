/*
 * Exposes the steps of a registration process as suspend methods that take a process id and return
 * a Result. Phone and password are set through dedicated function objects. Some lookups and the
 * email step run a continuation's invokeSuspend. All of these are passed to safeApiCall together
 * with this repository. The remaining steps go through answer, which runs one RegistrationApi call
 * inside safeApiCall and folds its three outcomes into a domain Process or a failure.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessErrorResponse
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.RegistrationApi
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAccountSelectRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationLoginSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationNicknameSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationProcessResponse
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationSecretRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain
import ru.evtatia.sdk.core_api.ApiResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationInput
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.location.LocationHeaderManager
import ru.evtatia.sdk.auth.api.safeApiCall

/**
 * All registration function objects read api and userAgent from this instance, so
 * every request they send carries the same user agent value.
 */
internal class RegistrationRepository(
    internal val api: RegistrationApi,
    internal val userAgent: String,
    internal val locationHeaderManager: LocationHeaderManager
) {

    /**
     * Hands this repository and the input to a fresh continuation, so the request goes out with
     * the shared api and userAgent.
     */
    suspend fun fetchProcess(input: RegistrationInput) =
        safeApiCall(RegistrationInitContinuation(this, input)::invokeSuspend)

    suspend fun fetchProcessByToken(processId: String) =
        safeApiCall(RegistrationEmailConfirmContinuation(this, processId)::invokeSuspend)

    /**
     * Runs a RegistrationPhoneConfirmContinuation for the given process id.
     */
    suspend fun fetchProcessStatus(processId: String) =
        safeApiCall(RegistrationPhoneConfirmContinuation(this, processId)::invokeSuspend)

    /**
     * Creates a new PhoneSetFunction per call and lets safeApiCall invoke it. The result holds a
     * RegistrationProcess rather than the Process that answer yields.
     */
    suspend fun setPhone(
        processId: String,
        phone: String,
        phoneSuffix: String
    ): Result<RegistrationProcess> =
        safeApiCall(
            PhoneSetFunction(
                repository = this,
                processId = processId,
                phone = phone,
                phoneSuffix = phoneSuffix
            )
        )

    /**
     * Follows the same pattern as setPhone, using a PasswordSetFunction whose request body carries
     * only the password.
     */
    suspend fun setPassword(
        processId: String,
        password: String
    ): Result<RegistrationProcess> =
        safeApiCall(
            PasswordSetFunction(
                repository = this,
                processId = processId,
                password = password
            )
        )

    // The function takes the second argument first
    suspend fun startProcess(processId: String, email: String) =
        safeApiCall(RegistrationEmailSetContinuation(this, email, processId)::invokeSuspend)

    suspend fun requestProcess(processId: String) =
        safeApiCall(RegistrationAuthorizationAcquireContinuation(this, processId)::invokeSuspend)

    /**
     * The account id travels in a RegistrationAccountSelectRequest placed before userAgent,
     * whereas setLogin, setSecret and setNickname pass userAgent before their body.
     */
    suspend fun selectAccount(processId: String, accountId: String) =
        answer { api.selectAccount(processId, RegistrationAccountSelectRequest(accountId), userAgent) }

    /**
     * Steps with no body send only the process id and userAgent.
     */
    suspend fun createAccount(processId: String) = answer { api.createAccount(processId, userAgent) }

    suspend fun acceptTerms(processId: String) = answer { api.acceptTerms(processId, userAgent) }

    suspend fun connectOauthAccount(processId: String) = answer { api.connectOauthAccount(processId, userAgent) }

    suspend fun setLogin(processId: String, login: String) =
        answer { api.setLogin(processId, userAgent, RegistrationLoginSetRequest(login)) }

    suspend fun setSecret(processId: String, secret: String) =
        answer { api.setSecret(processId, userAgent, RegistrationSecretRequest(secret)) }

    suspend fun setNickname(processId: String, nickname: String) =
        answer { api.setNickname(processId, userAgent, RegistrationNicknameSetRequest(nickname)) }

    suspend fun recoverPassword(processId: String) = answer { api.recoverPassword(processId, userAgent) }

    /** The process that [call] answers with, or the failure it was refused with. */
    private suspend fun answer(
        call: () -> ApiResponse<RegistrationProcessResponse, ProcessErrorResponse, ProcessApiResponseBody>,
    ): Result<Process> = safeApiCall {
        // call runs inside the safeApiCall block. Success maps the body's process to the domain
        // and ignores headers. A process body becomes a ProcessingRequestFailure keeping
        // retryAfter, and an error body becomes its mapError value.
        call().fold(
            ifSuccess = { response, _ -> Result.success(response.process.mapToDomain()) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifError = { Result.failure(it.mapError()) },
        )
    }
}
