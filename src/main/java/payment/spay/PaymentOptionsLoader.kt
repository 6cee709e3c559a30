/*
 * Fills the checkout's data contract from the gateway through three `load` overloads, each run on
 * the dispatcher it is given. The session load stores the session response and its id, or only the
 * failure. The payment-options load fetches the cards, then the optional payment plan, then the
 * optional bonuses. The accounts load fetches the cards without extra cards. The last two run
 * inside `loading`, which writes the first non-success response to `loadingState`, or null when
 * every call succeeded. On success the session load leaves `loadingState` as it was.
 */
package payment.spay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.OrderScreenDataResponse

/** The order's cards, payment plan and bonuses in one load, with the merchant's authorization. */
internal data class ScreenContentSlot(
    val listOfCardsRequestBody: ListOfCardsRequestBody,
    val paymentBnplPlanRequestBody: PaymentBnplPlanRequestBody?,
    val spasiboBonusesRequestBody: SpasiboBonusesRequestBody?,
    val authorization: String,
)

/**
 * Carries only the session id; the merchant's login and order id come from the contract when the
 * request is built.
 */
internal data class OrderScreenDataRequest(val sessionId: String)

/**
 * Loads the checkout's data from the gateway into the data contract: the session first, then the
 * payment options. A failed call stops the load and is left in the contract's loading state.
 */
internal class PaymentOptionsLoader(
    private val api: SPayDataSource,
    private val dataContract: MerchantDataState,
    private val headers: HttpHeadersHandler,
) {
    suspend fun load(params: GetSessionIdRequestParams, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        // The authorization header is set before the call, so each later request on the same
        // handler carries it as well.
        headers.authorization = params.authorization
        when (val session = api.sessionId(params.sessionIdRequestBody)) {
            is ContentResponse.Success -> {
                dataContract.sessionResponse = session
                dataContract.sessionIdState.value = session.data.sessionId
            }
            is ContentResponse.Failure -> dataContract.loadingState.value = session
        }
    }

    /**
     * Calls run one after another, and the first non-success stops the rest. For example, if the
     * cards succeed and the plan fails, the plan's response goes to `loadingState` and bonuses are
     * never asked for.
     */
    suspend fun load(slot: ScreenContentSlot, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        headers.authorization = slot.authorization
        loading {
            val cards = api.listCards(slot.listOfCardsRequestBody)
            if (cards !is ContentResponse.Success) return@loading cards
            dataContract.setCardsResponse(cards, slot.listOfCardsRequestBody.additionalCards)
            slot.paymentBnplPlanRequestBody?.let { body ->
                val plan = api.paymentPlanBnpl(body)
                if (plan !is ContentResponse.Success) return@loading plan
                dataContract.setPaymentPlanResponse(plan)
            }
            slot.spasiboBonusesRequestBody?.let { body ->
                val bonuses = api.orderSpasiboBonuses(body)
                if (bonuses !is ContentResponse.Success) return@loading bonuses
                // Bonuses are merged into the order screen data only when that data exists;
                // otherwise the bonus response is dropped, but the load still counts as a success.
                dataContract.orderScreenFlow.value?.let {
                    dataContract.setOrderScreenData(it.copy(spasiboBonusesResponseBody = bonuses.data))
                }
            }
            null
        }
    }

    suspend fun load(request: OrderScreenDataRequest, dispatcher: CoroutineDispatcher) = withContext(dispatcher) {
        // Throws before any loading flag is set when no merchant data is stored.
        val merchant = dataContract.getMerchantData() ?: throw ERROR_INIT
        loading {
            val accounts = api.listPaymentAccounts(
                ListOfCardsRequestBody(request.sessionId, merchant.merchantLogin, false, merchant.orderId)
            )
            if (accounts is ContentResponse.Success) dataContract.setCardsResponse(accounts, false)
            // A success gives null here, which clears `loadingState`.
            accounts as? ContentResponse.Failure
        }
    }

    /**
     * `isLoading` is reset in `finally` even when the block throws, but then `loadingState` keeps
     * its previous value.
     */
    private inline fun loading(block: () -> ContentResponse<*>?) {
        dataContract.isLoading = true
        try {
            dataContract.loadingState.value = block()
        } finally {
            dataContract.isLoading = false
        }
    }
}
