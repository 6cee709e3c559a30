/*
 * A state machine for confirming a code sent by email: each call takes the current state and an
 * action, and returns the next state plus a builder block of inputs (suspend producers of the next
 * action) and outputs (side effects). A successful session start in Init leads to Content, where
 * typed codes are turned into UpdateCode actions and ConfirmCode moves to Confirm and calls the
 * interactor. The result of that call leads to a success effect, to Error with the updated attempt
 * count, or back to Content with a failure effect. RestartSession from InitialError, Content or
 * Error returns to Init and starts a new session, and any unhandled action keeps the state and
 * waits on source.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.Action
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.State

/**
 *  Reduces the effects to be performed after an action is accepted and state changes.
 */
internal class EmailConfirmReducer2(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (EmailConfirm.Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: EmailConfirmDependencies,
    private val logger: AnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    /**
     * Reduces the effects to be performed after an [action] is accepted and [state] changes.
     *
     * @return the new state together with the effects to be performed.
     */
    override fun invoke(
        state: State,
        action: Action
    ): Out<State, Action> {
        // The logger sees the state before the transition, for every action, including actions
        // that end up skipped.
        logger?.invoke(state, action)
        return when (state) {
            is State.Init -> reduceInit(state, action)
            is State.InitialError -> reduceInitialError(state, action)
            is State.Content -> reduceContent(state, action)
            is State.Error -> reduceError(state, action)
            is State.Confirm -> reduceConfirm(state, action)
        }
    }

    private fun reduceInit(init: State.Init, action: Action): Out<State, Action> {
        // Only the two session-start outcomes leave Init; a success opens Content with an empty
        // code and the confirm action disabled.
        return when (action) {
            is Action.SessionStartSuccess -> Out(
                State.Content(
                    processId = init.processId,
                    confirmCode = "",
                    session = action.session,
                    enableConfirmAction = false,
                )
            ) {
                // No parameter here is named state, so this is the builder's own state.
                input { showState(state) }
            }
            is Action.SessionStartFail -> Out(State.InitialError(init.processId, action.failure)) {
                input { showState(state) }
            }
            else -> Out.skip(init, source)
        }
    }

    private fun reduceInitialError(
        initialError: State.InitialError,
        action: Action
    ): Out<State, Action> {
        // RestartSession is the only action that leaves InitialError; it returns to Init and
        // starts the session again for the same processId.
        return if (action is Action.RestartSession) Out(
            State.Init(initialError.processId)
        ) {
            navigationFunction(initialError)
        } else Out.skip(initialError, source)
    }

    private fun reduceContent(
        content: State.Content,
        action: Action
    ): Out<State, Action> {
        // CodeChanged leaves the state unchanged; routeFunction turns it into an UpdateCode
        // action, and the UpdateCode branch is what stores the code.
        return when (action) {
            is Action.CodeChanged -> Out(content) { routeFunction(content, action) }
            is Action.UpdateCode -> Out(
                content.copy(
                    confirmCode = action.confirmCode,
                    enableConfirmAction = action.enableConfirmAction,
                )
            ) {
                input { showState(state) }
            }

            is Action.ConfirmCode -> Out(
                State.Confirm(content.processId, content.session, content.confirmCode)
            ) {
                // Confirm holds a copy of the entered code, and the interactor call uses the
                // processId, code and attemptsLeft from this Content.
                confirmCodeFunction(content)
            }
            is Action.ShowHelp -> Out(content) {
                // Help keeps the state, shows the help effect, then reads the next action from
                // source.
                output { showEffect(EmailConfirm.Effect.ShowHelp) }
                input(source)
            }
            is Action.RestartSession -> Out(
                State.Init(content.processId)
            ) {
                contentNavigationFunction(content)
            }
            else -> Out.skip(content, source)
        }
    }

    private fun reduceError(error: State.Error, action: Action): Out<State, Action> {
        // Error accepts no ConfirmCode, so the user must edit the code first; UpdateCode then
        // moves back to Content, which drops the failure.
        return when (action) {
            is Action.CodeChanged -> Out(error) { routeFunction(error, action) }
            is Action.UpdateCode -> Out(
                State.Content(
                    processId = error.processId,
                    session = error.session,
                    confirmCode = action.confirmCode,
                    enableConfirmAction = action.enableConfirmAction,
                )
            ) {
                input { showState(state) }
            }
            is Action.ShowHelp -> Out(error) {
                output { showEffect(EmailConfirm.Effect.ShowHelp) }
                input(source)
            }
            is Action.RestartSession -> Out(
                State.Init(error.processId)
            ) {
                navigationFunction(error)
            }
            else -> Out.skip(error, source)
        }
    }

    private fun reduceConfirm(confirm: State.Confirm, action: Action): Out<State, Action> {
        // ConfirmSuccess keeps the Confirm state and only shows the success effect. ConfirmFail
        // stores the attempt count returned by the interactor in a copy of the session.
        return when (action) {
            is Action.ConfirmSuccess -> Out(confirm) {
                output { showEffect(EmailConfirm.Effect.ShowSuccess) }
                input(source)
            }
            is Action.ConfirmFail -> Out(
                State.Error(
                    processId = confirm.processId,
                    confirmCode = confirm.confirmCode,
                    session = confirm.session.copy(attemptsLeft = action.attemptsLeft),
                    failure = action.failure,
                )
            ) {
                input { showState(state) }
            }
            is Action.TechnicalFailure -> Out(
                State.Content(
                    processId = confirm.processId,
                    confirmCode = confirm.confirmCode,
                    session = confirm.session,
                    enableConfirmAction = true,
                )
            ) {
                // TechnicalFailure returns to Content with the same code and the confirm action
                // enabled, so the user can retry without retyping.
                navigationFunction(action)
            }
            else -> Out.skip(confirm, source)
        }
    }

    private fun Out.Builder<State, Action>.confirmCodeFunction(content: State.Content) {
        input { showState(state) }
        // attemptsLeft is passed along so that the interactor can return the updated count in
        // ConfirmFail.
        input { interactor.confirmCode(content.processId, content.confirmCode, content.session.attemptsLeft) }
    }

    private fun Out.Builder<State, Action>.contentNavigationFunction(content: State.Content) {
        input { showState(state) }
        // Restarting from Content requests a new session for the same processId.
        input { interactor.startSession(content.processId) }
    }

    private fun Out.Builder<State, Action>.navigationFunction(initialError: State.InitialError) {
        input { showState(state) }
        input { interactor.startSession(initialError.processId) }
    }

    private fun Out.Builder<State, Action>.navigationFunction(error: State.Error) {
        input { showState(state) }
        input { interactor.startSession(error.processId) }
    }

    // The confirm action becomes available once the entered code has the session's code length.
    private fun Out.Builder<State, Action>.routeFunction(state: State.Content, action: Action.CodeChanged) {
        // The check is exact equality: with codeLength 6, "12345" gives false, "123456" gives true
        // and "1234567" gives false again.
        input {
            Action.UpdateCode(
                confirmCode = action.confirmCode,
                enableConfirmAction = action.confirmCode.length == state.session.codeLength,
            )
        }
        input(source)
    }

    /**
     * The same rule as the Content overload, measured against the Error state's session.
     */
    private fun Out.Builder<State, Action>.routeFunction(state: State.Error, action: Action.CodeChanged) {
        input {
            Action.UpdateCode(
                confirmCode = action.confirmCode,
                enableConfirmAction = action.confirmCode.length == state.session.codeLength,
            )
        }
        input(source)
    }

    private fun Out.Builder<State, Action>.navigationFunction(action: Action.TechnicalFailure) {
        // The failure effect is registered before the state is shown again.
        output { showEffect(EmailConfirm.Effect.ShowFailure(action.failure)) }
        input { showState(state) }
    }
}
