package payment.spay

import spay.sdk.api.SPaySdkInitConfig

/**
 * The checkout's payment methods: those the SDK's start permitted (by the system), those the user
 * then chose, and the features (such as bonus payment) with their own switches.
 */
internal class FeaturesHandler {
    val systemMethods = mutableSetOf<PaymentMethod>()
    val userMethods = mutableSetOf<PaymentMethod>()
    val features = mutableMapOf<PaymentMethod, PaymentFeature>()

    fun permit(config: SPaySdkInitConfig) {
        if (config.isSberBNPLCheckoutPermitted) systemMethods += PaymentMethod.BNPL
    }
}

internal enum class PaymentMethod { BNPL, S_BONUSES_PAYMENT, S_BONUSES_PAYMENT_V2, SWIPE_TO_DISMISS_ENABLED }

internal enum class ActivationSource { BY_SYSTEM, BY_USER }

/** The bonus modes the checkout asks about: ONE_OF is any bonus payment at all. */
internal enum class BonusOption(val mode: BonusMode) { ONE_OF(BonusMode.SOME) }
