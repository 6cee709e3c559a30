package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects [flow] into [lambda] while [fragment] is at least started.
 */
class LifecycleCollectSuspend(
    private val fragment: NoCardFragment,
    private val flow: H2.v_2,
    private val lambda: NoCardBinding,
) {
    suspend operator fun invoke() {
        // Collection is cancelled below STARTED and begins again with a fresh collect when the
        // fragment is started again.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(lambda)
        }
    }
}
