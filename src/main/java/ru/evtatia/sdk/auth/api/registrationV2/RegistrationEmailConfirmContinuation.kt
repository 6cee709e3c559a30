/*
 * Calls the repository's API to confirm the email of a registration process with its id and user
 * agent. Errors pass through mapError, failures become ProcessingRequestFailure carrying
 * retryAfter, and success yields the mapped domain Process.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain

internal class RegistrationEmailConfirmContinuation(
    private val context: RegistrationRepository,
    private val processId: String
) {
    fun invokeSuspend(): Result<Process> {
        return context.api.confirmEmail(
            processId,
            context.userAgent
        ).fold(
            ifError = { Result.failure(it.mapError()) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifSuccess = { response, _ ->
                Result.success(response.process.mapToDomain())
            }
        )
    }
}
