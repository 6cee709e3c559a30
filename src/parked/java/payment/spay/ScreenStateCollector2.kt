/*
 * Ties a NoCardFragment's collection of the flow to its lifecycle, with a fresh block started on
 * each return to STARTED and cancelled when it stops.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import c9.X_2
import kotlinx.coroutines.CoroutineScope

/** Запускает [SdkSuspendBlock] в `repeatOnLifecycle(STARTED)` для [NoCardFragment]. */
class ScreenStateCollector2(
    private val lifecycleOwner: NoCardFragment,
    private val flow: X_2,
    private val collector: NoCardFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends the caller until the fragment is DESTROYED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, { SdkSuspendBlock().case9(flow, collector) })
    }
}
