package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import state.LoadingStateHolder

/**
 * Collection restarts each time the host reaches STARTED and is cancelled when it drops below.
 */
internal inline fun LifecycleHost.collectLifecycleState(
    flowState: LoadingStateHolder,
    interactor: Interactor,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, StateCollectingBlock(flowState, null, interactor, 16))
    }
}
