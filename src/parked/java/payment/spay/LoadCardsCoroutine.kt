package payment.spay

/**
 * Корутина загрузки данных списка карт.
 */
internal suspend fun CardsInteractor.loadCardsCoroutine(
    cardsRequest: CardsRequest,
    scope: Z8.w_2
) {
    // The scope is passed through unchanged to loadCards.
    loadCards(cardsRequest, scope)
}
