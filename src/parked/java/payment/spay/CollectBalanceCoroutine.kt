package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flow.LoadingStateHolder

/**
 * Корутина сбора данных баланса, пока экран в состоянии STARTED.
 */
internal suspend fun BnplOrderFragment.collectBalanceCoroutine(
    flow: LoadingStateHolder,
    stateFlow: BnplOrderFragment
) {
    // Balance collection is cancelled below STARTED and restarted each time the fragment returns
    // to it.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectBalance(stateFlow)
    }
}
