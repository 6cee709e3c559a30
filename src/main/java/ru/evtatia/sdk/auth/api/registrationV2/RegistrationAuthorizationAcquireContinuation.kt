/*
 * Calls the repository's API to acquire authorization for a registration process, sending the
 * process id, user agent and location header. Errors pass through mapError, failures become
 * ProcessingRequestFailure carrying retryAfter, and success maps the returned process to the
 * domain Process.
 */
package ru.evtatia.sdk.auth.api.registrationV2

import ru.evtatia.sdk.auth.api.mapError
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.Process
import ru.evtatia.sdk.auth.api.registrationV2.domain.mapToDomain

internal class RegistrationAuthorizationAcquireContinuation(
    private val context: RegistrationRepository,
    private val processId: String
) {
    fun invokeSuspend(): Result<Process> {
        return context.api.acquireAuthorization(
            processId,
            context.userAgent,
            context.locationHeaderManager.getLocationHeader()
        ).fold(
            ifError = { Result.failure(it.mapError()) },
            ifFailure = { Result.failure(ProcessingRequestFailure(it.retryAfter)) },
            ifSuccess = { auth, _ ->
                Result.success(auth.process.mapToDomain())
            }
        )
    }
}
