/*
 * Calls the repository's API to set an email on a registration process, sending the process id,
 * user agent and a request body holding the email. Errors pass through mapError, failures become
 * ProcessingRequestFailure carrying retryAfter, and success yields the mapped domain Process.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetRequest
import ru.evtatia.sdk.auth.api.registrationV2.domain.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain

internal class RegistrationEmailSetContinuation(private val context: RegistrationRepository, private val email: String, private val processId: String) {
    fun invokeSuspend(): Result<Process> {
        return context.api.setEmail(
            processId,
            context.userAgent,
            RegistrationEmailSetRequest(email)
        ).fold(
            ifError = { Result.failure(it.mapError()) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifSuccess = { response, _ ->
                Result.success(response.process.mapToDomain())
            }
        )
    }
}
