/*
 * Gives the order screen its merchant data, session id and payment options loader, all read from
 * one MerchantDataState.
 */
package payment.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.MerchantData as Merchant

/** What the order screen loads its payment options with. */
internal class OrderScreenOwner(
    private val dataContract: MerchantDataState,
    val features: FeaturesHandler,
    val loader: PaymentOptionsLoader,
) {
    val viewModel = MerchantData(dataContract)
    val paymentMethodLoader get() = loader

    /**
     * A new flow on each read, holding the session id of that moment and never changing after;
     * read the property again for a newer id.
     */
    val sessionIdState: StateFlow<SessionIdResponseBody>
        get() = MutableStateFlow(SessionIdResponseBody(dataContract.getSessionId()))

    /**
     * Throws ERROR_INIT when the contract has no merchant data.
     */
    fun getMerchantData(): Merchant = dataContract.getMerchantData() ?: throw ERROR_INIT
}
