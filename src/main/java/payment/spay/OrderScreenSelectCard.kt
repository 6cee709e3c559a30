/*
 * Payment mode that carries a LaunchUtils mode and a prepared CardsList.
 */
package payment.spay

data class OrderScreenSelectCard(
    val mode: LaunchUtils,
    val preparedListOfCards: CardsList
) : PaymentMode()
