/*
 * Runs SdkSuspendBlock each time the fragment reaches STARTED and cancels it on stop. Returns only
 * once the fragment's lifecycle is destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import state.LoadingStateHolder

internal suspend fun StateCollector(
    fragment: FraudReviewHintFragment,
    holder: LoadingStateHolder,
    consumer: StateConsumer
) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.STARTED
    ) { SdkSuspendBlock(
        holder,
        consumer
    ) }
}
