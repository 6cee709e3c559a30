/*
 * Restarts a SessionFragment's collection of the flow whenever it reaches STARTED and cancels it
 * when the fragment falls below STARTED.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import c9.X_2
import kotlinx.coroutines.CoroutineScope

/** Запускает [SdkSuspendBlock] в `repeatOnLifecycle(STARTED)` для [SessionFragment]. */
class SessionStateCollector(
    private val lifecycleOwner: SessionFragment,
    private val flow: X_2,
    private val collector: SessionFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends the caller until the fragment is DESTROYED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, SdkSuspendBlock(flow, null, collector, 20))
    }
}
