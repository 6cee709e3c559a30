package payment.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import common.KeyValueItem
import kotlinx.coroutines.CoroutineScope

/**
 * Lifecycle-aware sub-coroutine that collects [flow] into [onEachCollector] with
 * [onEachContext] while [owner] is at least in [Lifecycle.State.STARTED].
 */
internal suspend fun CoroutineScope.LifecycleContextJob(
    owner: LoadingStateHolder,
    onEachContext: Context,
    flow: KeyValueItem,
    onEachCollector: StateCollector,
): Unit = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Runs afresh each time owner reaches STARTED and is cancelled below it; the call returns only
    // once owner is destroyed.
    ContextCollectBlock(flow, onEachCollector, onEachContext)
}
