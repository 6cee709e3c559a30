package payment.spay

import android.content.Context

/**
 * Collects the state flow and hands every emission to the store together with the context.
 */
class CollectStateSuspend(
    private val stateFlow: H2.v_2,
    private val store: StateStore,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The context fixed at construction goes with every emission.
        stateFlow.collect { state -> store.handle(state, context) }
    }
}
