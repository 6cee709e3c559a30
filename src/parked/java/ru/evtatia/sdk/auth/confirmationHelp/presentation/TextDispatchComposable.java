/*
 * Defers one of fifteen text composables that each take a single String, choosing by variant once
 * a Composer and changed mask arrive. Every branch forwards the same text and flags, so an
 * instance is a captured call such as the help title or the SMS confirmation description. Values 0
 * to 13 have their own case, and every other value, negatives included, reaches the SMS
 * confirmation description.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.Composer;

import ru.evtatia.sdk.auth.phone.confirm.presentation.ConfirmPhoneScreenKt;
import ru.evtatia.sdk.guiCompose.views.buttons.OutlinedProgressButtonKt;
import ru.evtatia.sdk.guiCompose.views.buttons.ProgressButtonKt;
import ru.evtatia.sdk.kassa.payments.paymentAuth.AuthStarter;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.TwoFaConfirmationHelpScreen;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContent;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen2;

public final class TextDispatchComposable implements F7.m_2 {

    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Passed unchanged to the selected composable; this class does no null or empty check on it.
     */
    public final String text;
    /**
     * Forwarded as the int argument between the text and the Composer.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Cast once for all branches; a value that is not a Composer throws ClassCastException
        // before any branch runs.
        Composer composer = (Composer) composerValue;
        switch (variant) {
            case 0:
                // changedValue is unboxed in each branch; a null value throws
                // NullPointerException.
                return HelpScreenViews.HelpTitleText(text, flags, composer, ((Integer) changedValue).intValue());
            case 1:
                return HelpScreenViews.HelpDescriptionText(text, flags, composer, ((Integer) changedValue).intValue());
            case 2:
                // Variants 2 to 4 all route to the phone confirmation screen: code error, title
                // and description in that order.
                return ConfirmPhoneScreenKt.showCodeError(text, flags, composer, ((Integer) changedValue).intValue());
            case 3:
                return ConfirmPhoneScreenKt.showTitle(text, flags, composer, ((Integer) changedValue).intValue());
            case 4:
                return ConfirmPhoneScreenKt.showDescription(text, flags, composer, ((Integer) changedValue).intValue());
            case 5:
                // Variants 5 and 6 route to the outlined and the plain progress button helpers
                // respectively.
                return OutlinedProgressButtonKt.invokeButtonText(text, flags, composer, ((Integer) changedValue).intValue());
            case 6:
                return ProgressButtonKt.invokeProgressButton(text, flags, composer, ((Integer) changedValue).intValue());

            case 7:
                return AuthStarter.invokeStartText(text, flags, composer, ((Integer) changedValue).intValue());

            case 8:
                return TwoFaConfirmationHelpScreen.invokeConfirmationHelp(text, flags, composer, ((Integer) changedValue).intValue());

            case 9:
                return TwoFaConfirmationHelpScreen.invokeConfirmationHelpText(text, flags, composer, ((Integer) changedValue).intValue());

            case 10:
                return EmailConfirmContent.invokeEmailConfirmText(
                        text,
                        flags,
                        composer, ((Integer) changedValue).intValue());

            case 11:
                return PhoneCallContent.invokePhoneCallText(
                        text,
                        flags,
                        composer,
                        ((Integer) changedValue).intValue());

            case 12:
                // Variants 12, 13 and the default all call the SMS confirmation screen, for its
                // text, title and description.
                return SmsConfirmScreen2.invokeSmsConfirmText(
                        text,
                        flags,
                        composer,
                        ((Integer) changedValue).intValue());

            case 13:
                return SmsConfirmScreen2.invokeSmsConfirmTitle(
                        text,
                        flags,
                        composer,
                        ((Integer) changedValue).intValue());

            default:
                return SmsConfirmScreen2.invokeSmsConfirmDescription(
                        text,
                        flags,
                        composer,
                        ((Integer) changedValue).intValue());

        }
    }

    /**
     * Parameter order is text, flags, variant; two adjacent ints mean a swapped flags and variant
     * still compile.
     */
    public TextDispatchComposable(final String text, final int flags, final int variant) {
        this.variant = variant;
        this.text = text;
        this.flags = flags;
    }

}
