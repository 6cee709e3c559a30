/*
 * Defers one of seven composables that each take only a Function0 action and the flags int,
 * choosing by variant when invoke receives a Composer. Case labels are matched by value, so their
 * listed order has no effect; any variant other than 0 to 5 goes to the phone call content. The
 * changed argument is unboxed with intValue, so a null throws NullPointerException.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.identification.presentation.IdentificationScreen;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OAuthFailureScreen;
import ru.evtatia.sdk.auth.passport.presentation.PassportScreen;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaContentKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenKt2;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallContent;

public final class ScreenDispatchComposable implements F7.m_2 {

    // Selects which composable invoke() calls.
    public final int variant;
    public final Function0 action;
    public final int flags;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (variant) {
            case 0:
                return HelpScreenViews.HelpPrimaryButton(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            case 4:
                return EsiaContentKt.WaitingStateDefault(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            case 5:
                return SberIdScreenKt2.SberIdEmptyStateWrapper(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            case 2:
                return OAuthFailureScreen.invokeOAuthFailure(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            case 1:
                return IdentificationScreen.invokeIdentification(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            case 3:
                return PassportScreen.invokePassport(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());

            default:
                // Handles 6 and above as well as any negative variant.
                return PhoneCallContent.invokePhoneCall(action, flags, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }

    /**
     * Parameters arrive as flags, variant, action, unlike the field order; swapping flags and
     * variant still compiles but selects a different composable.
     */
    public ScreenDispatchComposable(final int flags, final int variant, final Function0 action) {
        this.variant = variant;
        this.action = action;
        this.flags = flags;
    }

}
