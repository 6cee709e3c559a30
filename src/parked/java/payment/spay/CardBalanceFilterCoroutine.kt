/*
 * Resolves which tool from the cards response to use and passes it, with three availability flags,
 * to BalanceFilter.filter, returning that result.
 */
package payment.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/**
 * Выбирает карту из ответа и собирает признаки доступности баланса и дополнительных карт.
 */
internal fun cardBalanceFilterCoroutine(
    listOfCardsResponse: ListOfCardsResponseBody,
    selectedCard: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    selectedFlow: BalanceFilterState,
    spayStorage: SPayDataContract
): Any? {
    // Matches by card number; if nothing matches, the first listed tool is used, and a null tool
    // list gives null.
    val selectedTool = listOfCardsResponse
        .paymentToolInfo
        .toolList
        ?.find { it.cardNumber == selectedCard.cardNumber }
        ?: listOfCardsResponse.paymentToolInfo.toolList?.firstOrNull()

    // Additional cards count only when COMPOUND_WALLET is available and the chosen tool has more
    // than zero of them; a null tool counts as 0.
    return BalanceFilter.filter(
        isBalanceAvailable = MethodAvailability.isAvailable(selectedFlow.availableMethods, PaymentMethod.CARD_BALANCE, null),
        isAdditionalCardsAvailable = MethodAvailability.isAvailable(selectedFlow.availableMethods, PaymentMethod.COMPOUND_WALLET, null) &&
                (selectedTool?.countAdditionalCards ?: 0) > 0,
        isPaymentAccounts = (spayStorage as MerchantDataState).payStrategyFlow.value.toolType ==
                SPaymentTool.PAYMENT_ACCOUNTS,
        selectedCard = selectedTool
    )
}
