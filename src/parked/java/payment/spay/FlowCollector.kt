/*
 * Collects the state holder into a PayloadResult, passing 2 when variant is 0 and 0 otherwise.
 */
package payment.spay

import state.LoadingStateHolder

class FlowCollector(private val flow: LoadingStateHolder, private val collector: PayloadSource, private val variant: Int) {
    suspend fun run() = flow.collect(PayloadResult(collector, if (variant == 0) 2 else 0))
}
