/*
 * Converts the result of fetching an authentication context into a reducer action: success carries
 * the context in LoadingContextSuccess, and failure carries the error in LoadingContextFailed.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint
import ru.evtatia.sdk.two_fa.exception.AuthError
import ru.evtatia.sdk.two_fa.repository.AuthSessionApi

class EntryPointInteractor(
    private val repository: AuthSessionApi
) : EntryPointRepository {

    /**
     * The failure must be an AuthError, because the cast throws for any other throwable.
     */
    override suspend fun loadContext(processId: String): EntryPoint.Action =
        repository.getAuthContext(processId).fold(
            onSuccess = { context ->
                EntryPoint.Action.LoadingContextSuccess(
                    context = context
                )
            },
            onFailure = { authError ->
                EntryPoint.Action.LoadingContextFailed(
                    failure = authError as AuthError
                )
            }
        )
}
