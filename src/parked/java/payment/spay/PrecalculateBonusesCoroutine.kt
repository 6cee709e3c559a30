/*
 * Picks the bonus amount to precalculate. PayWithBonuses under ONE_OF mode keeps bonusCount,
 * payment accounts or disabled S_BONUSES give zero, and anything else uses the tool's parsed
 * precalculateBonuses.
 */
package payment.spay

import spay.sdk.api.SPaymentTool
import spay.sdk.domain.model.PayStrategy

suspend fun precalculateBonusesCoroutine(
    features: FeaturesHandler,
    data: CheckoutData,
    bonusCount: Int,
    strategy: PayStrategy
): Int {
    var preCalculatedBonuses = bonusCount
    if (strategy == PayStrategy.PayWithBonuses &&
        MethodAvailability.isModeEnabled(features, FeatureMode.ONE_OF)
    ) {
        // Ничего не делаем.
    } else {
        // For example, a non-account strategy with S_BONUSES enabled discards bonusCount in favour
        // of the parsed tool value.
        if (strategy.toolType != SPaymentTool.PAYMENT_ACCOUNTS) {
            preCalculatedBonuses = if (MethodAvailability.isMethodEnabled(features, PaymentMethod.S_BONUSES, null)) {
                MethodAvailability.parseBonuses(data.tool?.precalculateBonuses)
            } else {
                0
            }
        } else {
            preCalculatedBonuses = 0
        }
    }
    return preCalculatedBonuses
}
