/*
 * Sets the phone number of a registration process as a single suspend call that
 * RegistrationRepository.setPhone hands to safeApiCall. Invoking it sends the phone and its suffix
 * for the given process id, with the repository's user agent. It then folds the reply into a
 * Result: a success body becomes a RegistrationProcess, a process body becomes a
 * ProcessingRequestFailure holding retryAfter, and an error body becomes whatever mapError
 * returns.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import okhttp3.Headers
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcessMapper
import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ProcessApiResponseBody

/**
 * Built anew by setPhone for every call, so one instance carries exactly one process id, phone and
 * suffix.
 */
internal class PhoneSetFunction(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val phone: String,
    private val phoneSuffix: String
) : suspend () -> Result<RegistrationProcess> {

    override suspend operator fun invoke(): Result<RegistrationProcess> {
        return repository.api.setPhone(
            processId,
            RegistrationPhoneSetRequest(
                phone,
                phoneSuffix
            ),
            repository.userAgent
        )
            .fold(
                ::mapPhoneSetResponse,
                ::mapProcessFailure,
                ::mapApiError
            )
    }

    private companion object {
        // Response headers are not needed for the result
        fun mapPhoneSetResponse(response: RegistrationPhoneSetResponse, headers: Headers) =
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
