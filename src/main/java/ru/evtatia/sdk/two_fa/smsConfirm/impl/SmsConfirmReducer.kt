/*
 * Drives the SMS confirmation screen as a state machine: each call takes the current state and an
 * incoming action and returns an Out holding the next state plus suspend blocks to run. The
 * top-level invoke logs the pair, then dispatches on the state type to one handler per state.
 * Blocks given to input yield the next action (from showState, the gateway or source), while
 * output blocks only emit effects. Actions a state does not handle go to Out.skip with the
 * unchanged state and source. The flow runs from Init to Content or InitialError, from Content to
 * Confirm, and from Confirm back to Content or on to Error.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Each transition to a new state value queues showState as the next-action producer. Where the
 * state is kept as is, source is queued instead.
 */
internal class SmsConfirmReducer(
    private val showState: suspend (SmsConfirm.State) -> SmsConfirm.Action,
    private val showEffect: suspend (SmsConfirm.Effect) -> Unit,
    private val source: suspend () -> SmsConfirm.Action,
    private val interactor: SmsConfirmGateway,
    private val analyticsLogger: SmsConfirm.AnalyticsLogger?,
) : (SmsConfirm.State, SmsConfirm.Action) -> Out<SmsConfirm.State, SmsConfirm.Action> {
    override operator fun invoke(state: SmsConfirm.State, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        // The logger, when present, sees every pair before dispatch, including actions that end up
        // skipped.
        analyticsLogger?.invoke(state, action)
        return when (state) {
            is SmsConfirm.State.Init -> handleInit(state, action)
            is SmsConfirm.State.InitialError -> handleInitialError(state, action)
            is SmsConfirm.State.Content -> handleContent(state, action)
            is SmsConfirm.State.Error -> handleError(state, action)
            is SmsConfirm.State.Confirm -> handleConfirm(state, action)
        }
    }

    // Inside the builder blocks `this.state` is the new state of the Out, `state` the handled one.
    private fun handleInit(state: SmsConfirm.State.Init, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        return when (action) {
            is SmsConfirm.Action.SessionStartSuccess -> Out(
                SmsConfirm.State.Content(
                    state.processId,
                    action.session,
                    code = ""
                )
            ) {
                // Only showState is queued, so the next action comes from the shown Content, not
                // from source.
                input { showState(this.state) }
            }
            is SmsConfirm.Action.SessionStartFail -> Out(
                SmsConfirm.State.InitialError(
                    state.processId,
                    action.failure
                )
            ) {
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleInitialError(state: SmsConfirm.State.InitialError, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        return when (action) {
            is SmsConfirm.Action.RestartSession -> Out(
                SmsConfirm.State.Init(
                    state.processId
                )
            ) {
                // Two producers are queued: the Init state is shown, and the restart call reuses
                // the failed state's process id.
                input { showState(this.state) }
                input(RestartSessionCoroutine(interactor, state))
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleContent(state: SmsConfirm.State.Content, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        return when (action) {
            is SmsConfirm.Action.ShowHelp -> Out(state) {
                // State is unchanged: the help effect is emitted and listening resumes on source.
                output { showEffect(SmsConfirm.Effect.ShowHelp) }
                input(source)
            }
            is SmsConfirm.Action.CodeChanged -> Out(state) {
                // The stored code stays as it is; only UpdateCode rewrites Content.code.
                input { interactor.onCodeChanged(session = state.session, code = action.code) }
                input(source)
            }
            is SmsConfirm.Action.ConfirmCode -> Out(
                SmsConfirm.State.Confirm(
                    state.processId,
                    state.session,
                    action.code
                )
            ) {
                // The next action from onConfirmCode is handled by handleConfirm, since the state
                // is already Confirm carrying the submitted code.
                input { showState(this.state) }
                input { interactor.onConfirmCode(processId = state.processId, code = action.code) }
            }
            is SmsConfirm.Action.RestartSession -> Out(
                SmsConfirm.State.Init(
                    state.processId
                )
            ) {
                // Restart drops the session and code; only the process id survives into Init.
                input { showState(this.state) }
                input { interactor.onRestartSession(processId = state.processId) }
            }
            is SmsConfirm.Action.UpdateCode -> Out(
                state.copy(
                    code = action.code
                )
            ) {
                // The copy keeps processId and session, and replaces only code.
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleError(state: SmsConfirm.State.Error, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        return when (action) {
            is SmsConfirm.Action.CodeChanged -> Out(
                SmsConfirm.State.Content(
                    state.processId,
                    state.session,
                    code = action.code
                )
            ) {
                // Unlike handleContent, typing after a failure moves back to Content with the
                // typed code already stored, then still notifies the gateway.
                input { showState(this.state) }
                input { interactor.onCodeChanged(session = state.session, code = action.code) }
            }
            is SmsConfirm.Action.RestartSession -> Out(
                SmsConfirm.State.Init(
                    state.processId
                )
            ) {
                // Same restart path as from Content: Init is shown, then the gateway restarts by
                // process id.
                input { showState(this.state) }
                input { interactor.onRestartSession(processId = state.processId) }
            }
            is SmsConfirm.Action.ShowHelp -> Out(state) {
                // Help is available in Error as in Content, with the state left unchanged.
                output { showEffect(SmsConfirm.Effect.ShowHelp) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleConfirm(state: SmsConfirm.State.Confirm, action: SmsConfirm.Action): Out<SmsConfirm.State, SmsConfirm.Action> {
        return when (action) {
            is SmsConfirm.Action.ConfirmCode -> Out(state) {
                // A repeated ConfirmCode resends to the gateway without changing state, so Confirm
                // keeps the first submitted code while the gateway gets the new one.
                input { interactor.onConfirmCode(processId = state.processId, code = action.code) }
                input(source)
            }
            is SmsConfirm.Action.TechnicalFail -> Out(
                SmsConfirm.State.Content(
                    state.processId,
                    state.session,
                    code = ""
                )
            ) {
                // The failure effect is emitted and the user returns to Content with the code
                // cleared to type again.
                output { showEffect(SmsConfirm.Effect.ShowFailure(action.failure)) }
                input { showState(this.state) }
            }
            is SmsConfirm.Action.ConfirmFail -> Out(
                SmsConfirm.State.Error(
                    state.processId,
                    state.session.copy(attemptsLeft = action.attemptsLeft),
                    code = "",
                    action.failure
                )
            ) {
                // The session copy takes attemptsLeft from the action. For example, an action with
                // 2 replaces whatever count the session held, and the code is cleared.
                input { showState(this.state) }
            }
            is SmsConfirm.Action.ConfirmSuccess -> Out(state) {
                // Success stays in Confirm; this reducer does not move to any other state after
                // it.
                output { showEffect(SmsConfirm.Effect.ConfirmSuccess) }
                input(source)
            }
            else -> Out.skip(state, source)
        }
    }
}
