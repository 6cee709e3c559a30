package payment.spay

/**
 * Whether a payment method or a bonus mode is on for this checkout; also the base of the screens' events
 * that extend it (OnCloseHintClickEvent, SelectedCardState).
 */
internal abstract class MethodAvailability {

    companion object {
        /** The system must offer a method; BY_USER also needs the user's choice of it. */
        fun isMethodEnabled(features: FeaturesHandler, method: PaymentMethod, source: ActivationSource?): Boolean =
            method in features.systemMethods && (source != ActivationSource.BY_USER || method in features.userMethods)

        /** Asks the bonus payment feature, the first version before the second. */
        fun isBonusEnabled(features: FeaturesHandler, option: BonusOption): Boolean =
            (features.features[PaymentMethod.S_BONUSES_PAYMENT] ?: features.features[PaymentMethod.S_BONUSES_PAYMENT_V2])
                ?.isEnabled(option.mode) == true
    }
}
