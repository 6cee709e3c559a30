/*
 * Ties a PhoneNumberFragment's collection of the flow to its lifecycle, starting a new block on
 * each entry to STARTED and cancelling it on stop.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import c9.p0_2
import kotlinx.coroutines.CoroutineScope

/** Запускает [SdkSuspendBlock] в `repeatOnLifecycle(STARTED)` для [PhoneNumberFragment]. */
class UiStateCollector(
    private val lifecycleOwner: PhoneNumberFragment,
    private val flow: p0_2,
    private val collector: PhoneNumberFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends the caller until the fragment is DESTROYED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, { SdkSuspendBlock().case28(flow, collector) })
    }
}
