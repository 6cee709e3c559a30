/*
 * Picks the screen action for a chosen payment tool from the current pay strategy, and sets it on
 * the repository's storage.
 */
package payment.spay

import spay.sdk.domain.model.DeprecatedPaymentMethod
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

fun DeprecatedToolCheckAction(
    paymentRepository: MergeItem,
    tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    isPayWithTool: Boolean,
    onPayWithNewCard: PayWithNewCardHandler
) {
    paymentRepository.let { repo ->
        if ((repo.stateHolder as SdkStateHolder).payStrategyFlow.value is DeprecatedPaymentMethod) {
            val action = AuthDataB(
                tool = tool,
                isPayWithTool = isPayWithTool
            )
            (repo.storage as SPayStorageImpl).setScreen(action)
        } else {
            // Every other strategy value, null included, gets OnPayOnlineAction, which also
            // carries the new-card handler.
            val action = OnPayOnlineAction(
                tool = tool,
                isPayWithTool = isPayWithTool,
                onPayOnlineAction = onPayWithNewCard
            )
            (repo.storage as SPayStorageImpl).setScreen(action)
        }
    }
}
