/*
 * Runs collectStates with the state flow and callback each time the owner reaches STARTED,
 * cancelling it below that state and restarting on return.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector2(
    private val lifecycleOwner: UiCallback,
    private val stateFlow: H2.v_2,
    private val uiCallback: UiCallback
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectStates(stateFlow, uiCallback)
        }
    }
}
