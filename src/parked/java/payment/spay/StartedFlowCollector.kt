/*
 * Collects the held flow into the collector only while the owner is at least STARTED, stopping on
 * stop and starting again on the next start.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import state.LoadingStateHolder

internal class StartedFlowCollector(
    private val lifecycleOwner: LogSink,
    private val flow: LoadingStateHolder,
    private val collector: LogSink
) {

    /**
     * Suspends until the owner is destroyed.
     */
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
