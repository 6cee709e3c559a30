/*
 * Keeps a features handler so the static helper can switch off all three bonus flags of a bonus
 * payment feature registered there.
 */
package payment.spay

internal class PaymentFeaturesViewModel(
    private val reducer: SPayState,
    sPaySdkReducer: SPaySdkReducer,
    private val featuresHandler: FeaturesHandler
) : SPayEvent() {

    companion object {
        // Сбрасывает флаги бонусов у первой найденной фичи бонусной оплаты
        @JvmStatic
        fun resetBonusFlags(viewModel: PaymentFeaturesViewModel) {
            // The S_BONUSES_PAYMENT entry wins; the V2 entry is tried only when that one is
            // missing or not BonusFlags, and both failing gives null.
            val flags: BonusFlags? =
                with(viewModel.featuresHandler) {
                    features[PaymentMethod.S_BONUSES_PAYMENT] as? BonusFlags
                        ?: features[PaymentMethod.S_BONUSES_PAYMENT_V2] as? BonusFlags
                }
            // With no matching feature nothing changes; otherwise isEnabled then returns false for
            // every mode.
            flags?.let { bonusFlags ->
                bonusFlags.bonusesEnabled = false
                bonusFlags.bonusesV2Enabled = false
                bonusFlags.bonusCardsEnabled = false
            }
        }
    }
}
