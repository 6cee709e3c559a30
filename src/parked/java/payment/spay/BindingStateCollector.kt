/*
 * Feeds every value of the binding state flow into a ConfirmationTextCollector built with the
 * repository, context and zero; suspends until the coroutine is cancelled.
 */
package payment.spay

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/**
 * bindingFlow => ConfirmationTextCollector
 */
class BindingStateCollector(
    private val bindingFlow: StateFlow<*>,
    private val repository: BindingRepository,
    private val context: Context
) {
    suspend operator fun invoke() {
        bindingFlow.collect(ConfirmationTextCollector(repository, context, 0))
    }
}
