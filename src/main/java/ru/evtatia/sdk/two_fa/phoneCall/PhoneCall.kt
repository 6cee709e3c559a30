package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionPhone
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.exception.AuthError

/**
 * The phone-call confirmation's contract: the code is the last digits of the calling number.
 * [State] keeps the way to move on to, null when there is none.
 */
object PhoneCall {

    sealed interface State {
        data class Init(val processId: String, val nextSessionType: SessionType?) : State

        data class InitialError(val processId: String, val failure: AuthError, val nextSessionType: SessionType?) : State

        data class Content(val processId: String, val session: SessionPhone, val code: String, val nextSessionType: SessionType?) : State

        data class Confirm(val processId: String, val session: SessionPhone, val code: String, val nextSessionType: SessionType?) : State

        data class Error(
            val processId: String,
            val session: SessionPhone,
            val code: String,
            val failure: AuthError,
            val nextSessionType: SessionType?,
        ) : State
    }

    sealed interface Action {
        data class SessionStartSuccess(val session: SessionPhone) : Action

        data class SessionStartFail(val failure: AuthError) : Action

        data object RestartSession : Action

        data class CodeChanged(val code: String) : Action

        data class UpdateCode(val code: String) : Action

        data class ConfirmCode(val code: String) : Action

        data object ConfirmSuccess : Action

        data class ConfirmFail(val failure: AuthError, val attemptsLeft: Int) : Action

        data class TechnicalFail(val failure: AuthError) : Action

        /** Asks for another way: the next one if there is one, else a new call. */
        data object NextAvailableSession : Action

        data object ForwardToNextAvailableSession : Action

        /** Only for analytics: the screen was shown; no state handles it. */
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data object ConfirmSuccess : Effect

        data class ShowFailure(val failure: AuthError) : Effect

        data class OpenNextAvailableSession(val nextSessionType: SessionType?) : Effect
    }

    /** Sees each state and the action it gets. */
    fun interface AnalyticsLogger {
        operator fun invoke(state: State, action: Action)
    }
}
