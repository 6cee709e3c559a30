/*
 * Passes card effects to the observer only while the screen is at least STARTED. Collection is
 * cancelled below that state and restarts when the screen returns to it.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleCardCollector(
    lifecycleOwner: CardScreen,
    effectFlow: Flow<Any?>,
    onEffect: CardEffectObserver
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        effectFlow.collect(onEffect)
    }
}
