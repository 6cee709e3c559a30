package payment.spay

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * Checks the given payment tool unless the binding pay strategy is active.
 */
class CheckPaymentToolSuspend(
    private val owner: OrderScreenOwner,
    private val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val strategy = owner.viewModel.payStrategyFlow.flow.value
        // With the binding strategy the tool is left unchecked; every other strategy value checks
        // it with the given flag.
        if (strategy !is PayStrategy.PayWithBinding) {
            owner.checkPaymentTool(tool, enabled)
        }
    }
}
