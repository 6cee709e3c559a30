/*
 * Passes screen state to the observer while the owner is at least STARTED. On each restart the
 * StateFlow first re-emits its latest value.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

suspend fun <T> ScreenStateCollector(
    stateFlow: StateFlow<T>,
    screenOwner: OrderScreenViewModel,
    onStateChanged: StateObserver
) {
    screenOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateFlow.collect(onStateChanged)
    }
}
