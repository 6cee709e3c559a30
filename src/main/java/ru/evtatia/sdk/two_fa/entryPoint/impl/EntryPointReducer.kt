/*
 * Runs the entry point as a state machine in which each state and action pair yields an Out
 * holding the next state and the work to run. Init loads the context, navigates on success and
 * moves to InitialError on failure. A restart from InitialError returns to Init and reloads. Any
 * other pair keeps the state and waits on the source.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint

class EntryPointReducer(
    private val showState: suspend (EntryPoint.State) -> EntryPoint.Action,
    private val showEffect: suspend (EntryPoint.Effect) -> Unit,
    private val source: suspend () -> EntryPoint.Action,
    private val interactor: EntryPointRepository
) : (EntryPoint.State, EntryPoint.Action) -> Out<EntryPoint.State, EntryPoint.Action> {

    companion object {
        private fun Out.Builder<EntryPoint.State, EntryPoint.Action>.buildInitOut(
            reducer: EntryPointReducer,
            state: EntryPoint.State.Init
        ) {
            // Registers two inputs: the context load for this process id and the shared action
            // source.
            input { reducer.interactor.loadContext(state.processId) }
            input(reducer.source)
        }

        private fun Out.Builder<EntryPoint.State, EntryPoint.Action>.buildActionOut(
            reducer: EntryPointReducer,
            action: EntryPoint.Action
        ) {
            // The cast holds because only the LoadingContextSuccess branch calls this builder.
            output {
                reducer.showEffect(
                    EntryPoint.Effect.NavigateToConfirmation(
                        (action as EntryPoint.Action.LoadingContextSuccess).context.availableSessionOptions
                    )
                )
            }
            input(reducer.source)
        }

        private fun Out.Builder<EntryPoint.State, EntryPoint.Action>.buildStateOut(reducer: EntryPointReducer) {
            // With no state parameter, state here is the builder's new state, which is
            // InitialError when called from the failure branch. The action that showState returns
            // becomes an input.
            input { reducer.showState.invoke(state) }
        }

        private fun Out.Builder<EntryPoint.State, EntryPoint.Action>.buildErrorOut(
            reducer: EntryPointReducer,
            state: EntryPoint.State.InitialError
        ) {
            // Shows the builder's new state, then reloads the context for the failed process
            input { reducer.showState.invoke(this@buildErrorOut.state) }
            // Here state is the parameter, the old InitialError. Its processId equals the new
            // Init's, since invoke built Init from it.
            input { reducer.interactor.loadContext(state.processId) }
        }
    }

    override fun invoke(state: EntryPoint.State, action: EntryPoint.Action): Out<EntryPoint.State, EntryPoint.Action> =
        when (state) {
            is EntryPoint.State.Init -> when (action) {
                is EntryPoint.Action.LoadingContext -> Out(state) {
                    buildInitOut(this@EntryPointReducer, state)
                }

                is EntryPoint.Action.LoadingContextSuccess -> Out(state) {
                    buildActionOut(this@EntryPointReducer, action)
                }

                is EntryPoint.Action.LoadingContextFailed -> Out(EntryPoint.State.InitialError(state.processId, action.failure)) {
                    buildStateOut(this@EntryPointReducer)
                }

                else -> Out.skip(state, source)
            }

            is EntryPoint.State.InitialError -> when (action) {
                is EntryPoint.Action.RestartLoadingContext -> Out(EntryPoint.State.Init(state.processId)) {
                    // Example: InitialError("p1", e) with RestartLoadingContext yields Init("p1"),
                    // shows Init, then reloads the context for "p1". The source is not registered
                    // in this branch.
                    buildErrorOut(this@EntryPointReducer, state)
                }

                else -> Out.skip(state, source)
            }
        }
}
