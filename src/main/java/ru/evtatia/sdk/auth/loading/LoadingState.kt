package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.model.Failure

/** What the loading step shows: progress, or the failure of a request. */
sealed interface LoadingState {

    data object Loading : LoadingState

    /** [action] is the request that failed, which Retry repeats. */
    data class Error(val failure: Failure, val action: LoadingAction) : LoadingState
}
