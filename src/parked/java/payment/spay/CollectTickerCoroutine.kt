/*
 * Runs tickerFlow.collectTicker each time the receiver's lifecycle reaches STARTED, cancelling it
 * below that state, and suspends until destroyed.
 */
package payment.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import flow.LoadingStateHolder

/**
 * Корутина коллекции текущего состояния.
 */
internal suspend fun BooleanValueItem.collectTickerCoroutine(
    tickerFlow: LoadingStateHolder,
    stateFlow: BooleanValueItem
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        tickerFlow.collectTicker(stateFlow)
    }
}
