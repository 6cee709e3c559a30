/*
 * Defers one of four checks on a shared C0_2 value until invoke is called, picked by variant:
 * notice presence for 0, scroll checks for 1 and 2, and the SMS confirmation scroll check for any
 * other value.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import kotlin.jvm.functions.Function0;

import p0.C0_2;

import ru.evtatia.sdk.auth.phone.confirm.presentation.ConfirmPhoneScreenKt;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.TwoFaConfirmationHelpScreen;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen2;

public final class DispatchingSupplier implements Function0 {

    // Selects which function invoke() calls.
    public final int variant;
    /**
     * Passed unchanged to whichever check variant selects.
     */
    public final C0_2 state;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return HelpScreenViews.hasNotices(state);

            case 1:
                return ConfirmPhoneScreenKt.canScroll(state);

            case 2:
                return TwoFaConfirmationHelpScreen.canScroll(state);
            default:
                return SmsConfirmScreen2.canScroll(state);
        }
    }

    public DispatchingSupplier(final C0_2 state, final int variant) {
        this.variant = variant;
        this.state = state;
    }
}
