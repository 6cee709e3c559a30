package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import common.KeyValueItem
import kotlinx.coroutines.CoroutineScope

/**
 * Lifecycle-bound coroutine that collects [flow] into [collector] only while
 * [owner] is at least STARTED.
 */
internal suspend fun CoroutineScope.LifecycleCollectJob(
    owner: BnplOrderFragment,
    flow: KeyValueItem,
    collector: BnplOrderFragment,
): Unit = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Cancelled when owner falls below STARTED and relaunched on return, so collection restarts
    // from scratch.
    CollectBlock(flow, collector)
}
