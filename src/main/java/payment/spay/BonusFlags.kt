/*
 * Holds three bonus switches that setFlag only ever turns on and isEnabled reads, singly or
 * combined, depending on the bonus mode asked for.
 */
package payment.spay

internal class BonusFlags : PaymentFeature {

    var bonusesEnabled = false
    var bonusesV2Enabled = false
    var bonusCardsEnabled = false

    override fun setFlag(key: FeatureKey) {
        // The key must be a BonusFeatureKey or the cast throws; keys matching no branch change
        // nothing.
        when (key as BonusFeatureKey) {
            BonusKeys.BONUSES -> bonusesEnabled = true
            BonusKeys.BONUSES_V2 -> bonusesV2Enabled = true
            BonusKeys.BONUS_CARDS -> bonusCardsEnabled = true
            else -> Unit
        }
    }

    override fun isEnabled(mode: FeatureMode?): Boolean = when (mode as BonusMode?) {
        null -> false
        BonusMode.PAYMENT_EXISTED -> bonusesEnabled
        BonusMode.PAYMENT_V2 -> bonusesV2Enabled
        BonusMode.CARDS -> bonusCardsEnabled
        // The base flag plus either newer flag is needed: base and cards on with V2 off gives
        // true.
        BonusMode.ALL -> bonusesEnabled && (bonusesV2Enabled || bonusCardsEnabled)
        BonusMode.SOME -> bonusesEnabled || bonusesV2Enabled || bonusCardsEnabled
    }
}
