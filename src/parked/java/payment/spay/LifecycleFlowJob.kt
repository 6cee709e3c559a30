package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into [collector] while [owner] is at least in
 * [Lifecycle.State.STARTED], re-subscribing whenever it returns to that state.
 */
internal suspend fun CoroutineScope.LifecycleFlowJob(
    owner: SdkScreen,
    flow: Flow<*>,
    collector: SdkScreen,
): Unit = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Each return to STARTED starts a new collection; the previous one was cancelled on leaving
    // it.
    SdkSuspendBlock(flow, collector)
}
