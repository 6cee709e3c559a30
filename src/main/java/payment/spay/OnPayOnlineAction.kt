/*
 * A PaymentMode variant carrying the selected payment tool, the BNPL flag and bonuses; the tool
 * and bonuses may be null.
 */
package payment.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal data class OnPayOnlineAction(
    val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isBnplEnabled: Boolean,
    val bonuses: Bonuses?,
) : PaymentMode()
