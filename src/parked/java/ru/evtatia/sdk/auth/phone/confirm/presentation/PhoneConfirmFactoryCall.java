/*
 * A no-argument callback that hands a captured RuntimeViewModel and phone-confirm route to one of
 * two PhoneConfirmScreenKt helpers. The caller supplies variant: 0 selects sendResendRequest, and
 * any other value selects sendResendAction. Both helpers get the same view model and route, and
 * whatever they return is returned as is.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PhoneConfirmFactoryCall implements Function0 {
    // Selects which of the two calls invoke() makes.
    public final int variant;
    public final AuthRoute.PhoneConfirm confirmRoute;
    public final RuntimeViewModel viewModel;

    /**
     * variant is taken unchecked; values other than 0 all behave alike.
     */
    public PhoneConfirmFactoryCall(RuntimeViewModel runtimeViewModel, AuthRoute.PhoneConfirm phoneConfirm, int variant) {
        this.variant = variant;
        this.viewModel = runtimeViewModel;
        this.confirmRoute = phoneConfirm;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        RuntimeViewModel runtimeViewModel = this.viewModel;
        AuthRoute.PhoneConfirm phoneConfirm = this.confirmRoute;
        switch (i) {
            case 0:
                return PhoneConfirmScreenKt.sendResendRequest(runtimeViewModel, phoneConfirm);
            default:
                return PhoneConfirmScreenKt.sendResendAction(runtimeViewModel, phoneConfirm);
        }
    }
}
