/*
 * Unbinds a saved card as a state machine: Unbind holds the states and actions, and UnbindLogic is
 * the reducer that RuntimeViewModel runs. A request moves to Progress, shows it and calls the use
 * case. Unbound or Failed are accepted only while in Progress and keep its token; any other pair
 * leaves the state as it is and waits for the screen.
 */
package ru.evtatia.sdk.kassa.payments.unbind

import ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardUseCase
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/** Unbinding a saved card: the screen asks for a card's token to be unbound. */
object Unbind {
    sealed interface State {
        data object Idle : State
        data class Progress(val token: String) : State
        data class Unbound(val token: String) : State
        data class Failed(val token: String, val error: Throwable) : State
    }

    sealed interface Action {
        data class UnbindCard(val token: String) : Action
        data object Unbound : Action
        data class Failed(val error: Throwable) : Action
    }
}

internal class UnbindLogic(
    private val dependencies: RuntimeViewModelDependencies<Unbind.State, Unbind.Action, Nothing>,
    private val useCase: UnbindCardUseCase,
) : (Unbind.State, Unbind.Action) -> Out<Unbind.State, Unbind.Action> {

    override fun invoke(state: Unbind.State, action: Unbind.Action): Out<Unbind.State, Unbind.Action> = when {
        // A second request during Progress falls through to skip; from Unbound or Failed a new one
        // starts. Both inputs run at once, and this.state is the new Progress.
        action is Unbind.Action.UnbindCard && state !is Unbind.State.Progress -> Out(Unbind.State.Progress(action.token)) {
            input { dependencies.showState(this.state) }
            // The use case's result is itself the next action for this reducer.
            input { useCase.unbind(action.token) }
        }
        // The token comes from the Progress state, not from the action.
        state is Unbind.State.Progress && action is Unbind.Action.Unbound -> Out(Unbind.State.Unbound(state.token)) {
            input { dependencies.showState(this.state) }
        }
        state is Unbind.State.Progress && action is Unbind.Action.Failed -> Out(Unbind.State.Failed(state.token, action.error)) {
            input { dependencies.showState(this.state) }
        }
        else -> Out.skip(state, dependencies.source)
    }
}
