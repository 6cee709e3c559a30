/*
 * Restarts collection into a BnplOrderFragment each time it reaches STARTED and cancels it when
 * the fragment drops below STARTED, so updates are only handled while visible.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import c9.X_2
import kotlinx.coroutines.CoroutineScope

/** Запускает [StartContinuation] в `repeatOnLifecycle(STARTED)` для [BnplOrderFragment]. */
class StartedStateCollector(
    private val lifecycleOwner: BnplOrderFragment,
    private val flow: X_2,
    private val collector: BnplOrderFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle keeps the caller suspended until the fragment's lifecycle is
        // DESTROYED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, StartContinuation(flow, null, collector, 0))
    }
}
