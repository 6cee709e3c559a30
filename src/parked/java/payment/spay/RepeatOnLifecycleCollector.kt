/*
 * Collects stateFlow into collector only while lifecycleOwner is at least STARTED, cancelling on
 * stop and starting a fresh collection each time the lifecycle returns to STARTED.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flow.MappedFlow

internal class RepeatOnLifecycleCollector(
    private val lifecycleOwner: LifecycleAwareCollector,
    private val stateFlow: MappedFlow,
    private val collector: LifecycleAwareCollector,
) {
    suspend fun collectWhileStarted() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect { state ->
                collector.emit(state)
            }
        }
    }
}
