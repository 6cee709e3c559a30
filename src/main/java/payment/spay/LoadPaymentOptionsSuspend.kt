/*
 * Loads the order screen's payment options by handing one request object to one of two loaders,
 * always with the IO dispatcher. The native path needs only the view model's session id. The other
 * path reads the current pay strategy, the merchant data and the session state to build one
 * combined slot. In that slot the card list body is always set, while the BNPL plan and bonuses
 * bodies are set only when their feature checks pass.
 */
package payment.spay

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

/**
 * Loads payment options on the IO dispatcher. A non-zero [isNativePaymentMethods] uses the
 * payment method loader; otherwise the card list, BNPL plan and bonuses are requested,
 * unless the binding pay strategy is active.
 */
internal class LoadPaymentOptionsSuspend(
    private val owner: OrderScreenOwner,
    private val isNativePaymentMethods: Int,
) {
    suspend operator fun invoke() {
        // Any non-zero value, for example 1 or -1, takes the native loader; only 0 builds the
        // card-list slot.
        if (isNativePaymentMethods != 0) {
            owner.paymentMethodLoader.load(
                OrderScreenDataRequest(
                    owner.viewModel.getSessionId()
                ),
                Dispatchers.IO,
            )
        } else {
            val strategy = owner.viewModel.payStrategyFlow.flow.value
            // When binding is the active strategy, this path loads nothing at all, so no card
            // list, plan or bonuses request is made.
            if (strategy !is PayStrategy.PayWithBinding) {
                val merchant = owner.getMerchantData()
                // The card list body uses this snapshot of the session id, while the optional
                // bodies below read sessionIdState again when they are built.
                val sessionValue = owner.sessionIdState.value
                owner.loader.load(
                    ScreenContentSlot(
                        listOfCardsRequestBody = ListOfCardsRequestBody(
                            sessionValue.sessionId,
                            merchant.merchantLogin,
                            false,
                            merchant.orderId,
                        ),
                        paymentBnplPlanRequestBody = if (MethodAvailability.isMethodEnabled(owner.features, PaymentMethod.BNPL, ActivationSource.BY_SYSTEM)) {
                            // Built only when owner.features enables BNPL with the BY_SYSTEM
                            // activation source; otherwise the slot carries null here.
                            PaymentBnplPlanRequestBody(
                                owner.sessionIdState.value.sessionId,
                                merchant.merchantLogin,
                                merchant.orderId,
                            )
                        } else null,
                        spasiboBonusesRequestBody = if (MethodAvailability.isBonusEnabled(owner.features, BonusOption.ONE_OF)) {
                            // Null unless the bonus check for BonusOption.ONE_OF passes on
                            // owner.features.
                            SpasiboBonusesRequestBody(owner.sessionIdState.value.sessionId)
                        } else null,
                        authorization = merchant.authorization,
                    ),
                    Dispatchers.IO,
                )
            }
        }
    }
}
