/*
 * Suspends while collecting the flow, and passes each value with the context and observer to
 * ContextFlowStep.
 */
package payment.spay

import android.content.Context
import kotlinx.coroutines.flow.Flow

suspend fun ContextFlowCollector(
    flow: Flow<Any?>,
    block: ContextObserver,
    context: Context
) {
    flow.collect { data ->
        ContextFlowStep(data, context, block)
    }
}
