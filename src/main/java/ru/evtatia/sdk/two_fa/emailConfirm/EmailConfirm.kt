/*
 * States, actions and effects of the e-mail confirmation, plus the analytics hook. States from
 * Content onward carry both the session and the code typed so far, so the screen can be rebuilt
 * from any of them. The reducer moves between these states in response to the actions and emits
 * the effects for navigation and notices.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.domain.SessionEmail
import ru.evtatia.sdk.two_fa.exception.AuthError

/** The e-mail confirmation's contract. */
object EmailConfirm {

    sealed interface State {
        data class Init(val processId: String) : State

        data class InitialError(val processId: String, val failure: AuthError) : State

        /** The code being typed; it may be sent once [enableConfirmAction] is set. */
        data class Content(
            val processId: String,
            val confirmCode: String,
            val session: SessionEmail,
            val enableConfirmAction: Boolean,
        ) : State {
            /**
             * Holds the same value as enableConfirmAction, under the name the UI model uses.
             */
            val enabledConfirmAction get() = enableConfirmAction
            val isEnabledProgressIndicator get() = false
        }

        /**
         * Keeps the code and session, so leaving the error returns to the same input.
         */
        data class Error(val processId: String, val confirmCode: String, val session: SessionEmail, val failure: AuthError) : State {
            val isEnabledProgressIndicator get() = false
        }

        data class Confirm(val processId: String, val session: SessionEmail, val confirmCode: String) : State {
            /**
             * Confirm is the only state with the progress indicator on, so the screen locks its
             * inputs only while a code is being checked.
             */
            val isEnabledProgressIndicator get() = true
        }
    }

    sealed interface Action {
        data class SessionStartSuccess(val session: SessionEmail) : Action

        data class SessionStartFail(val failure: AuthError) : Action

        data object RestartSession : Action

        data class CodeChanged(val confirmCode: String) : Action

        data class UpdateCode(val confirmCode: String, val enableConfirmAction: Boolean) : Action

        data object ConfirmCode : Action

        data object ShowHelp : Action

        data object ConfirmSuccess : Action

        /**
         * attemptsLeft travels with the failure so the reducer can tell a retryable wrong code
         * from a spent session.
         */
        data class ConfirmFail(val failure: AuthError, val attemptsLeft: Int) : Action

        data class TechnicalFailure(val failure: AuthError) : Action
    }

    sealed interface Effect {
        data object ShowSuccess : Effect

        data object ShowHelp : Effect

        data class ShowFailure(val failure: AuthError) : Effect
    }

    /** Sees each state and the action it gets. */
    fun interface AnalyticsLogger {
        /**
         * A fun interface with an operator invoke, so a lambda can implement it and callers use it
         * like a function.
         */
        operator fun invoke(state: State, action: Action)
    }
}
