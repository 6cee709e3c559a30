/*
 * Caches one payment session's server responses and exposes them to the UI as StateFlows. Setter
 * methods store a response, mirror its data into the matching flow and rebuild orderScreenState
 * from the stored card list and payment plan, so the order in which cards and plan arrive decides
 * what the order screen shows. resetState clears chosen groups of this cached state, and the
 * getters derive values from it with fallbacks such as "-1" for a missing session id and 0 for a
 * missing BNPL amount.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.api.SPayHelpers
import spay.sdk.domain.model.FraudMonInfo
import spay.sdk.domain.model.HelperScenario
import spay.sdk.domain.model.MerchantData
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ContentResponse.Success
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PartsPaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.MerchantInfo
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PromoInfo.BannerData
import spay.sdk.domain.model.response.mapToPaymentPlanBnplResponseBody

/**
 * Fields are internal vars, so other code in the module may assign them directly as well as
 * through the methods here.
 */
internal class MerchantDataState(scope: CoroutineScope) : SPayDataContract {
    @JvmField
    internal var merchantData: MerchantData? = null
    internal var sessionResponse: Success<SessionIdResponseBody>? = null
    internal var cardsResponse: Success<ListOfCardsResponseBody>? = null
    @JvmField
    internal var paymentPlanResponse: Success<PaymentPlanBnplResponseBody>? = null
    internal var token: String? = null
    internal var selectedCardId: String? = null
    internal var isLoading = false
    internal var fraudMonInfo: FraudMonInfo? = null
    internal var retryCount = 0
    /**
     * Records the flag the cached cardsResponse was stored with; getCardsForFlag compares requests
     * against it.
     */
    internal var additionalCardsFlag: Boolean? = null
    internal var helperScenario: HelperScenario? = null

    internal var store = SPayStore()

    /**
     * Every reset type except MERCHANT_DATA sets this back to null.
     */
    internal val sessionState = MutableStateFlow<Any?>(null)

    internal val isFirstLoadState = MutableStateFlow<Boolean?>(true)
    internal val isFirstLoadFlow = isFirstLoadState.asStateFlow()
    internal val orderScreenState = MutableStateFlow<OrderScreenDataResponse?>(null)
    internal val orderScreenFlow = orderScreenState.asStateFlow()
    internal val paymentOptionState = MutableStateFlow<Any?>(null)
    internal val loadingState = MutableStateFlow<Any?>(null)
    /**
     * Both response fields are still null at construction, so these two flows start as null until
     * a setter pushes response data into them.
     */
    internal val paymentPlanState = MutableStateFlow(paymentPlanResponse?.data)
    internal val cardsState = MutableStateFlow(cardsResponse?.data)
    internal val bannerListState = MutableStateFlow<List<BannerData>?>(null)
    internal val merchantInfoState = MutableStateFlow<MerchantInfo?>(null)
    internal val merchantInfoFlow = merchantInfoState.asStateFlow()
    internal val tag: String = ""
    /**
     * Insertion-ordered set: each helper is held once, in the order it was first added.
     */
    internal val selectedToolIds = LinkedHashSet<SPayHelpers>()
    /**
     * Starts at "-1", the same fallback getSessionId returns when no session response is cached.
     */
    internal val sessionIdState = MutableStateFlow("-1")
    internal val selectedCardIndexState = MutableStateFlow<Int?>(0)
    internal val selectedCardIndexFlow = selectedCardIndexState.asStateFlow()
    internal val bottomSheetState = MutableStateFlow<WithdrawBonusesState?>(WithdrawBonusesState())
    internal val bottomSheetFlow = bottomSheetState.asStateFlow()
    internal val payStrategyState = MutableStateFlow<PayStrategy>(PayStrategy.BasePay)
    internal val payStrategyFlow = payStrategyState.asStateFlow()
    internal var lastScreenName = ""

    fun getBnplAmount(): Long {
        // Returns the first scheduled payment's amount, or 0 when any link of the chain is null.
        // An empty payments list also falls back to 0.
        return orderScreenFlow.value
            ?.paymentPlanBnplResponseBody?.graphBnpl?.payments?.firstOrNull()?.amount ?: 0L
    }

    /**
     * Returns the cached cards only when they were stored under the same flag. For example, cards
     * stored with true and requested with false yield null; null requested against null matches.
     */
    fun getCardsForFlag(newFlag: Boolean?): Success<ListOfCardsResponseBody>? {
        return if (additionalCardsFlag == newFlag) cardsResponse else null
    }

    /**
     * Type values that match no branch change nothing. ALL is the widest branch: besides what
     * ALL_DATA clears, it also resets the plan and card flows, the loading flag, fraud info, the
     * selected card index, the bottom sheet and the merchant data.
     */
    fun resetState(type: Int) {
        when (type) {
            ResetStateType.ALL -> {
                paymentPlanState.value = null
                cardsState.value = null
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                sessionState.value = null
                // Passing null to setOrderScreenData clears the order screen state.
                setOrderScreenData(null)
                token = null
                loadingState.value = null
                isLoading = false
                fraudMonInfo = null
                selectedCardIndexState.value = 0
                bottomSheetState.value = WithdrawBonusesState()
                merchantData = null
            }

            ResetStateType.ALL_DATA -> {
                sessionResponse = null
                cardsResponse = null
                paymentPlanResponse = null
                sessionState.value = null
                setOrderScreenData(null)
                token = null
                loadingState.value = null
            }

            ResetStateType.SESSION -> {
                sessionResponse = null
                sessionState.value = null
            }

            ResetStateType.REST -> {
                cardsResponse = null
                sessionState.value = null
                loadingState.value = null
            }

            ResetStateType.PAYMENT_PLAN -> {
                paymentPlanResponse = null
                sessionState.value = null
            }

            ResetStateType.MERCHANT_DATA -> {
                merchantData = null
            }
        }

    }

    /**
     * The plan is always stored, but the order screen is built only from cards cached with flag
     * false. If the cards were stored with true or null, or carry no data, the order screen is
     * cleared to null.
     */
    internal fun setPaymentPlanResponse(response: Success<PaymentPlanBnplResponseBody>) {
        paymentPlanResponse = response
        paymentPlanState.value = response.data
        val cards = getCardsForFlag(false)
        orderScreenState.value = if (cards?.data != null) {
            OrderScreenDataResponse(
                listOfCardsResponseBody = cards.data,
                paymentPlanBnplResponseBody = paymentPlanResponse?.data,
                spasiboBonusesResponseBody = null
            )
        } else {
            null
        }

    }

    /**
     * additionalCardsFlag is set to newFlag before getCardsForFlag(newFlag) runs, so that call
     * returns this response. The order screen therefore becomes null only when response.data is
     * null.
     */
    internal fun setCardsResponse(response: Success<ListOfCardsResponseBody>, newFlag: Boolean?) {
        cardsResponse = response
        additionalCardsFlag = newFlag
        bannerListState.value = response.data?.promoInfo?.bannerList
        merchantInfoState.value = response.data?.merchantInfo
        cardsState.value = (cardsResponse as Success<ListOfCardsResponseBody>).data
        val cards = getCardsForFlag(newFlag)
        orderScreenState.value = if (cards?.data != null) {
            val paymentPlan = paymentPlanResponse?.data
            val orderState = orderScreenFlow.value
            // A multi-card state already on screen wins; otherwise it is derived from the card list
            val moreThanOneCard = orderState?.moreThanOneCard == true || run {
                val additionalCardsFlag = cards.data.paymentToolInfo.additionalCards
                if (additionalCardsFlag == true) {
                    return@run true

                }

                // Example: with no current multi-card state and additionalCards null, a toolList
                // of size 2 gives true. A null toolList counts as 0 and gives false.
                val cardsCount =
                    cards.data.paymentToolInfo.toolList?.size ?: 0
                if (cardsCount > 1) {
                    // Several tools mean several cards whatever the flag says, as in
                    // setOrderScreenData.
                    true
                } else {
                    false
                }
            }
            OrderScreenDataResponse(
                listOfCardsResponseBody = cards.data,
                paymentPlanBnplResponseBody = paymentPlan,
                spasiboBonusesResponseBody = null,
                moreThanOneCard = moreThanOneCard
            )
        } else {
            null
        }

    }

    /**
     * Merges into the current order screen: the incoming response's fields replace the current
     * ones, and moreThanOneCard is recomputed as additionalCards == true or more than one tool. If
     * no order screen is currently set, the result stays null, and passing null clears it.
     */
    internal fun setOrderScreenData(orderScreenResponse: OrderScreenDataResponse?) {
        orderScreenState.value = orderScreenResponse?.let {
            orderScreenFlow.value?.let { orderData ->
                orderData.copy(
                    listOfCardsResponseBody = it.listOfCardsResponseBody,
                    paymentPlanBnplResponseBody = it.paymentPlanBnplResponseBody,
                    spasiboBonusesResponseBody = it.spasiboBonusesResponseBody,
                    moreThanOneCard = it.listOfCardsResponseBody.paymentToolInfo.additionalCards == true ||
                        (it.listOfCardsResponseBody.paymentToolInfo.toolList?.size ?: 0) > 1
                )
            }
        }
    }

    /**
     * Converts the parts-plan body to the regular plan type, then applies the same false-flag rule
     * for building the order screen as setPaymentPlanResponse.
     */
    internal fun setPartsPaymentPlan(pp: PartsPaymentPlanBnplResponseBody) {
        val mappedResponse = Success(mapToPaymentPlanBnplResponseBody(pp))
        paymentPlanResponse = mappedResponse
        paymentPlanState.value = mappedResponse.data
        val cards = getCardsForFlag(false)
        orderScreenState.value = if (cards?.data != null) {
            OrderScreenDataResponse(
                listOfCardsResponseBody = cards.data,
                paymentPlanBnplResponseBody = paymentPlanResponse?.data,
                spasiboBonusesResponseBody = null
            )
        } else {
            null
        }
    }

    /**
     * Reads the tools from the cached response whatever additionalCardsFlag it was stored with.
     */
    fun getToolList2() = cardsResponse?.data?.paymentToolInfo?.toolList
    /**
     * A missing merchantData throws ERROR_INIT inside runCatching, which turns it into null, so
     * callers get null rather than an exception.
     */
    internal fun getMerchantData(): MerchantData? {
        return runCatching {
            merchantData ?: throw ERROR_INIT
        }.getOrNull()
    }

    /**
     * Falls back to "-1", the value sessionIdState starts with.
     */
    internal fun getSessionId() = sessionResponse?.data?.sessionId ?: "-1"
    fun getSessionData() = sessionResponse?.data


}
