package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lifecycle-tied coroutine that collects [flow] into [collector] while
 * [owner] is at least in [Lifecycle.State.STARTED].
 */
internal suspend fun CoroutineScope.LifecycleScopeJob(
    owner: PhoneAuthWebFragment,
    flow: MutableStateFlow<*>,
    collector: PhoneAuthWebFragment,
): Unit = owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Cancelled below STARTED and restarted on return; a MutableStateFlow replays its current
    // value to each new collection.
    SpayCoroutine(flow, collector)
}
