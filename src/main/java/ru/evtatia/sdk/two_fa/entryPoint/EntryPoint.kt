package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.AuthError

/** The entry point's contract: it loads the process's auth context and opens its first way of confirmation. */
object EntryPoint {

    sealed interface State {
        data class Init(val processId: String) : State

        data class InitialError(val processId: String, val failure: AuthError) : State
    }

    sealed interface Action {
        data object LoadingContext : Action

        data class LoadingContextSuccess(val context: AuthContext) : Action

        data class LoadingContextFailed(val failure: AuthError) : Action

        data object RestartLoadingContext : Action
    }

    sealed interface Effect {
        /** Opens the first of [sessionTypes]; the others stay for the screens that follow. */
        data class NavigateToConfirmation(val sessionTypes: List<SessionType>) : Effect
    }
}
