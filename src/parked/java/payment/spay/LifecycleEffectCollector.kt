/*
 * Passes effects to the observer only while the host is at least STARTED. Collection is cancelled
 * below that state and restarts when the host returns to it.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleEffectCollector(
    effectFlow: Flow<Any?>,
    onEffect: EffectObserver,
    lifecycleOwner: EffectHost
) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        effectFlow.collect(onEffect)
    }
}
