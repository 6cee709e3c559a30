/*
 * Runs FlowCollectCoroutine with holder and target each time owner reaches STARTED, cancels it
 * when owner drops below STARTED, and suspends until owner is destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import state.LoadingStateHolder

internal suspend fun LifecycleCollector3(
    owner: StateOwner,
    holder: LoadingStateHolder,
    target: StateOwner
) {
    owner.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) { FlowCollectCoroutine(
        holder,
        target
    ) }
}
