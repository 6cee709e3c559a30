package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/**
 * Wraps one password-set call as a no-argument suspending function so
 * RegistrationRepository.setPassword can hand it to safeApiCall. Each invocation sends a new
 * request.
 */
internal class PasswordSetFunction(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val password: String
) : suspend () -> Result<RegistrationProcess> {

    override suspend operator fun invoke(): Result<RegistrationProcess> {
        // Every outcome becomes a Result of RegistrationProcess. A success body maps to the
        // process, a process body to ProcessingRequestFailure carrying its retryAfter, and an
        // error body to its mapError value.
        return repository.api.setPassword(
            processId,
            RegistrationPasswordSetRequest(
                password
            ),
            repository.userAgent
        )
            .fold(
                ::mapPasswordSetResponse,
                ::mapProcessFailure,
                ::mapApiError
            )
    }

    private companion object {
        // Response headers are not needed for the result
        fun mapPasswordSetResponse(response: RegistrationPasswordSetResponse, headers: Headers) =
            Result.success(RegistrationProcessMapper.map(response.process))

        fun mapProcessFailure(response: ProcessApiResponseBody) =
            Result.failure<RegistrationProcess>(
                ProcessingRequestFailure(
                    response.retryAfter
                )
            )

        fun mapApiError(response: ApiErrorBodyResponse) =
            Result.failure<RegistrationProcess>(response.mapError())
    }
}
