package spay.sdk.domain.model

/** The merchant's order as the host app hands it to the checkout. */
data class MerchantData(val merchantLogin: String, val orderId: String, val authorization: String)

/** How the checkout pays: the basic way, with a card binding, or with bonuses. */
sealed class PayStrategy {
    data object BasePay : PayStrategy()
    data object PayWithBinding : PayStrategy()
    data object PayWithBonuses : PayStrategy()
}

/** The anti-fraud review that a payment's answer asked for. */
class FraudMonInfo

/** Which helper the checkout shows when the user's cards can't pay. */
class HelperScenario
