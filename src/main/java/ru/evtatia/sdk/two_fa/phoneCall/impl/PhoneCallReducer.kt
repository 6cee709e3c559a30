/*
 * Runs the phone-call confirmation flow as a state machine. The invoke operator takes the current
 * state and an incoming action, hands them to a reducer for that state, and returns an Out holding
 * the next state plus a block of effects. Output blocks push one-off PhoneCall.Effect values
 * through showEffect. Input blocks supply further actions, taken from showState, from the
 * interactor or from source. Init leads to Content and Content to Confirm, with InitialError and
 * Error as failure branches that RestartSession sends back to Init; the helpers in the companion
 * object build the effect blocks.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * The three suspend callbacks link the reducer to the outside: showState renders a state and
 * returns an action, showEffect delivers an effect and returns nothing, and source supplies the
 * next action without rendering anything.
 */
internal class PhoneCallReducer(
    private val showState: suspend (PhoneCall.State) -> PhoneCall.Action,
    private val showEffect: suspend (PhoneCall.Effect) -> Unit,
    private val source: suspend () -> PhoneCall.Action,
    private val interactor: PhoneCallInteractor,
    private val analyticsLogger: PhoneCall.AnalyticsLogger?
) : (PhoneCall.State, PhoneCall.Action) -> Out<PhoneCall.State, PhoneCall.Action> {
    override operator fun invoke(state: PhoneCall.State, action: PhoneCall.Action): Out<PhoneCall.State, PhoneCall.Action> {
        // The optional logger sees every state and action pair before a branch is picked,
        // including actions that the current state then skips.
        analyticsLogger?.let { it(state, action) }
        // There is no else branch, so a new State subtype needs a matching branch here before this
        // compiles.
        return when (state) {
            is PhoneCall.State.Init -> reduceInit(state, action)
            is PhoneCall.State.InitialError -> reduceInitialError(state, action)
            is PhoneCall.State.Confirm -> reduceConfirm(state, action)
            is PhoneCall.State.Content -> reduceContent(state, action)
            is PhoneCall.State.Error -> reduceError(state, action)
        }
    }

    /**
     * Init waits for the result of starting a session. Success opens Content with the new session
     * and an empty code, failure moves to InitialError with the failure, and processId and
     * nextSessionType carry over unchanged.
     */
    private fun reduceInit(initState: PhoneCall.State.Init, action: PhoneCall.Action): Out<PhoneCall.State, PhoneCall.Action> =
        when (action) {
            is PhoneCall.Action.SessionStartSuccess -> Out(
                state = PhoneCall.State.Content(
                    processId = initState.processId,
                    session = action.session,
                    code = "",
                    nextSessionType = initState.nextSessionType
                )
            ){
                startSessionEffects(this@PhoneCallReducer, this)
            }

            is PhoneCall.Action.SessionStartFail -> Out(
                state = PhoneCall.State.InitialError(
                    processId = initState.processId,
                    failure = action.failure,
                    nextSessionType = initState.nextSessionType
                )
            ){
                showStateEffects(this@PhoneCallReducer, this)
            }
            else -> Out.skip(initState, source)
        }

    /**
     * Only RestartSession leaves InitialError; every other action keeps the state and waits on
     * source.
     */
    private fun reduceInitialError(
        initState: PhoneCall.State.InitialError,
        action: PhoneCall.Action
    ): Out<PhoneCall.State, PhoneCall.Action> = when (action) {
        is PhoneCall.Action.RestartSession -> Out(
            state = PhoneCall.State.Init(
                processId = initState.processId,
                nextSessionType = initState.nextSessionType
            )
        ) {
            // The new Init state is shown first, then retry is asked for with the same processId,
            // which Init keeps.
            initialErrorEffects(this@PhoneCallReducer, initState, this)
        }
        else -> Out.skip(initState, source)
    }

    /**
     * Confirm is the state in which a code has been sent; it reacts to the result of confirming
     * and to repeated ConfirmCode actions.
     */
    private fun reduceConfirm(
        confirmState: PhoneCall.State.Confirm,
        action: PhoneCall.Action
    ): Out<PhoneCall.State, PhoneCall.Action> =
        when (action) {
            is PhoneCall.Action.ConfirmCode -> Out(confirmState) {
                // The code sent is the one in the action, not confirmState.code, and the state
                // stays Confirm while the interactor is asked again.
                confirmEffects(this@PhoneCallReducer, confirmState, action, this)
            }
            is PhoneCall.Action.TechnicalFail -> Out(
                state = PhoneCall.State.Content(
                    processId = confirmState.processId,
                    session = confirmState.session,
                    code = "",
                    nextSessionType = confirmState.nextSessionType
                )
            ) {
                // A technical failure clears the entered code and returns to Content with the same
                // session, so the code can be entered again.
                actionEffects(this@PhoneCallReducer, action, this)
            }
            is PhoneCall.Action.ConfirmFail -> Out(
                PhoneCall.State.Error(
                    processId = confirmState.processId,
                    session = confirmState.session.copy(attemptsLeft = action.attemptsLeft),
                    code = "",
                    failure = action.failure,
                    nextSessionType = confirmState.nextSessionType
                )
            ) {
                // The Error state built above keeps the session but takes attemptsLeft from the
                // action. For example, ConfirmFail with attemptsLeft = 2 gives a session whose
                // attemptsLeft is 2, and the code is cleared.
                showErrorStateEffects(this@PhoneCallReducer, this)
            }
            is PhoneCall.Action.ConfirmSuccess -> Out(confirmState) {
                // Success does not change the state; it only emits ConfirmSuccess and then waits
                // on source.
                defaultEffects(this@PhoneCallReducer, this)
            }
            else -> Out.skip(confirmState, source)
        }

    /**
     * Content is the code-entry state and handles confirming, editing, restarting and moving to
     * the next session type.
     */
    private fun reduceContent(
        contentState: PhoneCall.State.Content,
        action: PhoneCall.Action
    ): Out<PhoneCall.State, PhoneCall.Action> =
        when (action) {
            is PhoneCall.Action.ConfirmCode -> Out(
                PhoneCall.State.Confirm(
                    processId = contentState.processId,
                    session = contentState.session,
                    code = action.code,
                    nextSessionType = contentState.nextSessionType
                )
            ) {
                // Confirm is rendered first, then the action's code is sent together with the
                // Content state's processId.
                contentActionEffects(this@PhoneCallReducer, contentState, action, this)
            }
            is PhoneCall.Action.UpdateCode -> Out(contentState.copy(code = action.code)) {
                // UpdateCode is the only Content action that changes the stored code in place;
                // CodeChanged below leaves the code as it is.
                contentStateEffects(this@PhoneCallReducer, this)
            }
            is PhoneCall.Action.CodeChanged -> Out(contentState) {
                // CodeChanged keeps the state untouched and passes the session and the new code to
                // interactor.checkCode.
                actionContentEffects(this@PhoneCallReducer, action, contentState, this)
            }
            is PhoneCall.Action.RestartSession -> Out(
                state = PhoneCall.State.Init(
                    processId = contentState.processId,
                    nextSessionType = contentState.nextSessionType
                )
            ) {
                // Restarting drops the session and the code, because Init holds only processId and
                // nextSessionType.
                contentInputEffects(this@PhoneCallReducer, contentState, this)
            }
            is PhoneCall.Action.NextAvailableSession  -> Out(contentState) {
                // The state stays as it is; the helper turns this action into either
                // ForwardToNextAvailableSession or RestartSession.
                contentNextSessionEffects(this@PhoneCallReducer, contentState, this)
            }
            is PhoneCall.Action.ForwardToNextAvailableSession -> Out(contentState) {
                contentOutputEffects(this@PhoneCallReducer, contentState, this)
            }
            else -> Out.skip(contentState, source)
        }

    /**
     * Error reacts to the same actions as Content except ConfirmCode and UpdateCode, which it
     * skips. Entering a new code through CodeChanged is what returns it to Content.
     */
    private fun reduceError(
        errorState: PhoneCall.State.Error,
        action: PhoneCall.Action
    ): Out<PhoneCall.State, PhoneCall.Action> =
        when (action) {
            is PhoneCall.Action.CodeChanged -> Out(
                PhoneCall.State.Content(
                    processId = errorState.processId,
                    session = errorState.session,
                    code = action.code,
                    nextSessionType = errorState.nextSessionType
                )
            ) {
                // The new code goes into a fresh Content state that is rendered before the code is
                // checked against the session the Error state kept.
                actionErrorEffects(this@PhoneCallReducer, action, errorState, this)
            }
            is PhoneCall.Action.RestartSession -> Out(
                state = PhoneCall.State.Init(
                    processId = errorState.processId,
                    nextSessionType = errorState.nextSessionType
                )
            ) {
                errorInputEffects(this@PhoneCallReducer, errorState, this)
            }
            is PhoneCall.Action.NextAvailableSession  -> Out(errorState) {
                errorEffects(this@PhoneCallReducer, errorState, this)
            }
            is PhoneCall.Action.ForwardToNextAvailableSession -> Out(errorState) {
                errorOutputEffects(this@PhoneCallReducer, errorState, this)
            }
            else -> Out.skip(errorState, source)
        }

    /**
     * The helpers receive the reducer as a parameter, and with(reducer) gives them access to its
     * private showState, showEffect, source and interactor.
     */
    companion object {
        private fun startSessionEffects(
            reducer: PhoneCallReducer,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                // out.state is the state this Out was built with, so the newly entered state is
                // what gets rendered, and showState's returned action is the next input.
                out.input {
                    showState(out.state)
                }
            }
        }

        private fun showStateEffects(reducer: PhoneCallReducer, out: Out.Builder<PhoneCall.State, PhoneCall.Action>) {
            with(reducer) {
                out.input {
                    showState(out.state)
                }
            }
        }

        private fun showErrorStateEffects(
            reducer: PhoneCallReducer,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    showState(out.state)
                }
            }
        }

        private fun contentStateEffects(
            reducer: PhoneCallReducer,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    showState(out.state)
                }
            }
        }

        private fun contentOutputEffects(
            reducer: PhoneCallReducer,
            contentState: PhoneCall.State.Content,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.output {
                    // If ForwardToNextAvailableSession comes straight from source, nextSessionType
                    // may still be null, and it is passed on as is.
                    showEffect(PhoneCall.Effect.OpenNextAvailableSession(contentState.nextSessionType))
                }
                // The output block yields no action, so the next one has to come from source.
                out.input(source)
            }
        }

        // Moves on to the next session type when there is one, otherwise restarts the current session
        private fun contentNextSessionEffects(
            reducer: PhoneCallReducer,
            contentState: PhoneCall.State.Content,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    // For example, a null nextSessionType yields RestartSession, which Content
                    // handles by going to Init and calling retry. Any non-null value yields
                    // ForwardToNextAvailableSession, which emits OpenNextAvailableSession.
                    when (contentState.nextSessionType != null) {
                        true -> PhoneCall.Action.ForwardToNextAvailableSession
                        false -> PhoneCall.Action.RestartSession
                    }
                }
                out.input(source)
            }
        }

        // Moves on to the next session type when there is one, otherwise restarts the current session
        private fun errorEffects(
            reducer: PhoneCallReducer,
            errorState: PhoneCall.State.Error,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>,
        ) {
            with(reducer) {
                out.input {
                    // This is the same choice as in Content. In Error, RestartSession leads to
                    // errorInputEffects and ForwardToNextAvailableSession leads to
                    // errorOutputEffects.
                    when (errorState.nextSessionType != null) {
                        true -> PhoneCall.Action.ForwardToNextAvailableSession
                        false -> PhoneCall.Action.RestartSession
                    }
                }
                out.input(source)
            }
        }

        private fun errorOutputEffects(
            reducer: PhoneCallReducer,
            errorState: PhoneCall.State.Error,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.output {
                    // The effect carries the Error state's nextSessionType; the session and its
                    // attempts count are not part of it.
                    showEffect(PhoneCall.Effect.OpenNextAvailableSession(errorState.nextSessionType))
                }
                out.input(source)
            }
        }

        private fun initialErrorEffects(
            reducer: PhoneCallReducer,
            initialErrorState: PhoneCall.State.InitialError,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    showState(out.state)
                }
                out.input {
                    // retry uses the processId stored in InitialError, which matches the one the
                    // new Init state carries.
                    interactor.retry(initialErrorState.processId)
                }
            }
        }

        private fun confirmEffects(
            reducer: PhoneCallReducer,
            confirmState: PhoneCall.State.Confirm,
            action: PhoneCall.Action.ConfirmCode,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>,
        ) {
            with(reducer) {
                out.input {
                    interactor.confirmCode(confirmState.processId, action.code)
                }
                // source is added as a second input after the interactor call.
                out.input(source)
            }
        }

        private fun defaultEffects(
            reducer: PhoneCallReducer,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.output {
                    // ConfirmSuccess is delivered as an output, so it produces no action, and the
                    // next action comes from source.
                    showEffect(PhoneCall.Effect.ConfirmSuccess)
                }
                out.input(source)
            }
        }

        private fun actionEffects(
            reducer: PhoneCallReducer,
            action: PhoneCall.Action.TechnicalFail,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>,
        ) {
            with(reducer) {
                out.output {
                    // The failure is emitted as a separate effect, while the Content state with
                    // its cleared code is rendered through an input.
                    showEffect(PhoneCall.Effect.ShowFailure(action.failure))
                }
                out.input {
                    showState(out.state)
                }
            }
        }

        private fun actionContentEffects(
            reducer: PhoneCallReducer,
            action: PhoneCall.Action.CodeChanged,
            contentState: PhoneCall.State.Content,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    // The check uses the session from Content, which was fixed when the session
                    // started or restarted.
                    interactor.checkCode(contentState.session, action.code)
                }
                out.input(source)
            }
        }

        private fun contentActionEffects(
            reducer: PhoneCallReducer,
            contentState: PhoneCall.State.Content,
            action: PhoneCall.Action.ConfirmCode,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    // This renders the Confirm state built in reduceContent, and the code is sent
                    // only after that block is set up.
                    showState(out.state)
                }
                out.input {
                    // The processId comes from Content; it matches Confirm's because reduceContent
                    // copies it over.
                    interactor.confirmCode(contentState.processId, action.code)
                }
            }
        }

        private fun contentInputEffects(
            reducer: PhoneCallReducer,
            contentState: PhoneCall.State.Content,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    // Init is shown before retry, in the same order initialErrorEffects uses.
                    showState(out.state)
                }
                out.input {
                    interactor.retry(contentState.processId)
                }
            }
        }

        private fun actionErrorEffects(
            reducer: PhoneCallReducer,
            action: PhoneCall.Action.CodeChanged,
            errorState: PhoneCall.State.Error,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                out.input {
                    // This renders the new Content state that holds the changed code, and the
                    // check below uses the same code.
                    showState(out.state)
                }
                out.input {
                    interactor.checkCode(errorState.session, action.code)
                }
            }
        }

        private fun errorInputEffects(
            reducer: PhoneCallReducer,
            errorState: PhoneCall.State.Error,
            out: Out.Builder<PhoneCall.State, PhoneCall.Action>
        ) {
            with(reducer) {
                // Restarting from Error renders Init first, then asks for retry with the Error
                // state's processId.
                out.input {
                    showState(out.state)
                }
                out.input {
                    interactor.retry(errorState.processId)
                }
            }
        }
    }
}
