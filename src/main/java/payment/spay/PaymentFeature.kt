package payment.spay

/** A payment feature that the gateway's keys switch on, asked per mode. */
internal interface PaymentFeature {
    fun setFlag(key: FeatureKey)
    fun isEnabled(mode: FeatureMode?): Boolean
}

internal interface FeatureKey

internal interface FeatureMode

internal interface BonusFeatureKey : FeatureKey

internal enum class BonusKeys : BonusFeatureKey { BONUSES, BONUSES_V2, BONUS_CARDS }

internal enum class BonusMode : FeatureMode { PAYMENT_EXISTED, PAYMENT_V2, CARDS, ALL, SOME }
