/*
 * Runs StatusBlock with holder and target while fragment is at least STARTED, restarting it on
 * every start, and suspends until fragment is destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import state.LoadingStateHolder

internal suspend fun StatusCollector(
    fragment: PartsOrderBnplFragment,
    holder: LoadingStateHolder,
    target: PartsOrderBnplFragment
) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) { StatusBlock(
        holder,
        target
    ) }
}
