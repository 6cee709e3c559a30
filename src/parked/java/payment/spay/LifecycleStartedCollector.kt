/*
 * Runs FlowCollectCoroutine over the loading state while the owner is at least STARTED, restarting
 * it on each return to STARTED.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flows.LoadingStateHolder

suspend fun lifecycleStartedCollector(
    lifecycleOwner: Sink,
    request: LoadingStateHolder,
    target: Sink
) {
    lifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
        FlowCollectCoroutine(
            request,
            null,
            target,
            0
        )
    )
}
