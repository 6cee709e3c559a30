/*
 * Checks the rules of MerchantDataState as a caller sees them through orderScreenFlow and its
 * getters. moreThanOneCard follows additionalCards first and the count of tools second. A BNPL
 * plan builds a screen only with cards set with false as the second argument, in either order of
 * the two calls. Order screen data replaces only a screen that is already there. A SESSION reset
 * keeps the cards, while ALL also clears the merchant and the screen.
 */
package payment.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.domain.model.response.ContentResponse.Success
import spay.sdk.domain.model.response.OrderScreenDataResponse
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.SessionIdResponseBody
import spay.sdk.domain.model.response.SpasiboBonusesResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo
import spay.sdk.domain.model.MerchantData as Merchant

/** The data contract's rules: when the order screen has more than one card, pairs cards with a plan, and what a reset clears. */
class MerchantDataStateTest {

    /**
     * Unconfined runs any coroutine the state starts in this scope at once on the calling thread,
     * so each assertion sees the effect of the call just before it.
     */
    private val state = MerchantDataState(CoroutineScope(Dispatchers.Unconfined))

    /**
     * Builds a card answer with count tools whose ids are "0" to "count-1", and with no promo or
     * merchant info.
     */
    private fun cards(additionalCards: Boolean?, count: Int) = Success(
        ListOfCardsResponseBody(
            PaymentToolInfo(additionalCards, List(count) { PaymentToolInfo.Tool("$it", "card $it", null) }),
            null,
            null,
        )
    )

    /**
     * A plan with a single payment of 700, which is the amount getBnplAmount is expected to give.
     */
    private val plan = Success(PaymentPlanBnplResponseBody("plan", PaymentPlanBnplResponseBody.GraphBnpl(listOf(PaymentPlanBnplResponseBody.Payment(null, 700)))))

    @Test
    fun moreThanOneCardFollowsTheAdditionalCardsFlagThenTheToolCount() {
        // With additionalCards true, a single tool still counts as more than one card.
        state.setCardsResponse(cards(additionalCards = true, count = 1), false)
        assertTrue(state.orderScreenFlow.value!!.moreThanOneCard)
        // Each case starts after a full reset, so it begins with no screen.
        state.resetState(ResetStateType.ALL)
        // With the flag false, the tool count decides: three tools are more than one.
        state.setCardsResponse(cards(additionalCards = false, count = 3), false)
        assertTrue(state.orderScreenFlow.value!!.moreThanOneCard)
        state.resetState(ResetStateType.ALL)
        state.setCardsResponse(cards(additionalCards = false, count = 1), false)
        assertFalse(state.orderScreenFlow.value!!.moreThanOneCard)
    }

    @Test
    fun planPairsOnlyWithCardsFetchedWithoutAdditionalCardsAndAPlanWithoutPaymentsGivesNoAmount() {
        // Cards set with true make no screen, and the flow stays null even after a plan arrives.
        state.setCardsResponse(cards(false, 2), true)
        state.setPaymentPlanResponse(plan)
        assertNull(state.orderScreenFlow.value)
        // The same cards set with false build the screen, and the plan stored earlier gives its
        // one payment of 700.
        state.setCardsResponse(cards(false, 2), false)
        assertEquals(700L, state.getBnplAmount())
        state.resetState(ResetStateType.ALL)
        // Here the plan comes before the cards; its empty payment list gives 0 rather than null.
        state.setPaymentPlanResponse(Success(PaymentPlanBnplResponseBody("plan", PaymentPlanBnplResponseBody.GraphBnpl(emptyList()))))
        state.setCardsResponse(cards(false, 2), false)
        assertEquals(0L, state.getBnplAmount())
    }

    @Test
    fun orderScreenDataMergesOnlyIntoAScreenOnShow() {
        val bonuses = SpasiboBonusesResponseBody(10)
        // With no screen yet, this data is not stored: the flow stays null.
        state.setOrderScreenData(OrderScreenDataResponse(cards(false, 1).data, null, bonuses))
        assertNull(state.orderScreenFlow.value)
        state.setCardsResponse(cards(false, 1), false)
        // Once the cards have made a screen, a copy of it carrying the bonuses replaces it.
        state.setOrderScreenData(state.orderScreenFlow.value!!.copy(spasiboBonusesResponseBody = bonuses))
        assertEquals(bonuses, state.orderScreenFlow.value!!.spasiboBonusesResponseBody)
    }

    @Test
    fun sessionResetKeepsTheCardsAndTheFullResetClearsTheMerchant() {
        // merchantData and sessionResponse are assigned directly, not through any response setter.
        state.merchantData = Merchant("shop", "order", "key")
        state.sessionResponse = Success(SessionIdResponseBody("s-1"))
        state.setCardsResponse(cards(false, 2), false)
        // After a SESSION reset, getSessionId gives "-1", while both tools of the cards remain.
        state.resetState(ResetStateType.SESSION)
        assertEquals("-1", state.getSessionId())
        assertEquals(2, state.getToolList2()!!.size)
        state.resetState(ResetStateType.ALL)
        assertNull(state.getMerchantData())
        assertNull(state.orderScreenFlow.value)
    }
}
