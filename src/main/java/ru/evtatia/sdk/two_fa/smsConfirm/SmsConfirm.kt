/*
 * Sets out the SMS confirmation's contract: the states the reducer moves through, the actions that
 * drive it, the effects it sends out and a hook that sees each state with its action. Content,
 * Error and Confirm all carry the process id, the phone session and the code, and each exposes
 * confirmCode and isEnabledProgressIndicator so the three can be read alike; only Confirm reports
 * progress.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.exception.AuthError

/** The SMS confirmation's contract. */
object SmsConfirm {

    sealed interface State {
        data class Init(val processId: String) : State

        data class InitialError(val processId: String, val failure: AuthError) : State

        /**
         * The progress flag is fixed to false here, so the code field stays editable.
         */
        data class Content(val processId: String, val session: SessionPhone, val code: String) : State {
            val confirmCode get() = code
            val isEnabledProgressIndicator get() = false
        }

        /** The code was refused; [session] holds the attempts left. */
        data class Error(val processId: String, val session: SessionPhone, val code: String, val failure: AuthError) : State {
            val confirmCode get() = code
            val isEnabledProgressIndicator get() = false
        }

        /** The code is being checked. */
        data class Confirm(val processId: String, val session: SessionPhone, val confirmCode: String) : State {
            val isEnabledProgressIndicator get() = true
        }
    }

    sealed interface Action {
        data class SessionStartSuccess(val session: SessionPhone) : Action

        data class SessionStartFail(val failure: AuthError) : Action

        data object RestartSession : Action

        data object ShowHelp : Action

        /** The code as typed so far. */
        class CodeChanged(value: String) : Action {
            /**
             * CodeChanged is a plain class, so two actions with the same code are not equal and
             * its toString shows no code.
             */
            val code = value
        }

        data class UpdateCode(val code: String) : Action

        data class ConfirmCode(val code: String) : Action

        data object ConfirmSuccess : Action

        /**
         * attemptsLeft is 0 when the session list gives no SMS session.
         */
        data class ConfirmFail(val failure: AuthError, val attemptsLeft: Int) : Action

        data class TechnicalFail(val failure: AuthError) : Action
    }

    sealed interface Effect {
        data object ConfirmSuccess : Effect

        data object ShowHelp : Effect

        data class ShowFailure(val failure: AuthError) : Effect
    }

    /** Sees each state and the action it gets. */
    fun interface AnalyticsLogger {
        /**
         * As a fun interface with an operator invoke, a logger can be written as a lambda and
         * called as logger(state, action).
         */
        operator fun invoke(state: State, action: Action)
    }
}
