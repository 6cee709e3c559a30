/*
 * Renders each state value on the fragment only while it is at least STARTED, and collects again
 * after every restart.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

internal class StartedStateCollector2(
    private val lifecycleOwner: BnplOrderFragment,
    private val state: StateFlow<*>,
    private val collector: BnplOrderFragment
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A StateFlow gives its current value to each new collector, so render runs again
            // right after each restart.
            state.collect { collector.render(it) }
        }
    }
}
