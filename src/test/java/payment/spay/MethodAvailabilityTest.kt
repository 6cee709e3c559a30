/*
 * Checks MethodAvailability against a FeaturesHandler filled by hand. A method chosen BY_USER is
 * on only when the user picked it and the init config permits it. BY_SYSTEM follows the permission
 * alone. ONE_OF takes the answer of S_BONUSES_PAYMENT before S_BONUSES_PAYMENT_V2. BonusMode.ALL
 * needs BONUSES alongside BONUS_CARDS.
 */
package payment.spay

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.api.SPaySdkInitConfig

/** Which payment methods and bonus modes are on. */
class MethodAvailabilityTest {

    /**
     * JUnit makes a fresh instance for each test, so no test sees another test's changes to this
     * handler.
     */
    private val features = FeaturesHandler()

    @Test
    fun aMethodTheUserChoseNeedsTheSystemsPermissionToo() {
        features.userMethods += PaymentMethod.BNPL
        assertFalse(MethodAvailability.isMethodEnabled(features, PaymentMethod.BNPL, ActivationSource.BY_USER))
        features.permit(SPaySdkInitConfig(isSberBNPLCheckoutPermitted = true))
        // Once permitted and picked, BNPL is on for the user.
        assertTrue(MethodAvailability.isMethodEnabled(features, PaymentMethod.BNPL, ActivationSource.BY_USER))
        features.userMethods.clear()
        // After the user's choice is cleared, the permission still turns BNPL on for the system,
        // but no longer for the user.
        assertTrue(MethodAvailability.isMethodEnabled(features, PaymentMethod.BNPL, ActivationSource.BY_SYSTEM))
        assertFalse(MethodAvailability.isMethodEnabled(features, PaymentMethod.BNPL, ActivationSource.BY_USER))
    }

    @Test
    fun bonusModesAskTheFirstBonusFeatureBeforeTheSecond() {
        val first = BonusFlags()
        val second = BonusFlags().apply { setFlag(BonusKeys.BONUSES_V2) }
        features.features[PaymentMethod.S_BONUSES_PAYMENT_V2] = second
        // While only the second feature is present, its BONUSES_V2 flag makes ONE_OF true.
        assertTrue(MethodAvailability.isBonusEnabled(features, BonusOption.ONE_OF))
        features.features[PaymentMethod.S_BONUSES_PAYMENT] = first
        // Once the first feature is added without flags, its answer wins and ONE_OF turns false.
        assertFalse(MethodAvailability.isBonusEnabled(features, BonusOption.ONE_OF))
    }

    @Test
    fun allBonusesNeedTheBaseFlagAndANewerOne() {
        val flags = BonusFlags().apply { setFlag(BonusKeys.BONUS_CARDS) }
        assertFalse(flags.isEnabled(BonusMode.ALL))
        assertTrue(flags.isEnabled(BonusMode.SOME))
        flags.setFlag(BonusKeys.BONUSES)
        assertTrue(flags.isEnabled(BonusMode.ALL))
        // A null mode is never on.
        assertFalse(flags.isEnabled(null))
    }
}
