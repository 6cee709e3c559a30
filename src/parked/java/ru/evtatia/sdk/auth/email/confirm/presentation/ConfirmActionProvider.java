/*
 * Zero-argument callback that binds a view model and an EmailConfirm route. When invoked, it
 * forwards both to one of three click handlers in EmailConfirmScreenKt, chosen by variant.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ConfirmActionProvider implements Function0 {
    // Selects which callback invoke() runs.
    public final int variant;
    public final AuthRoute$EmailConfirm confirm;
    public final RuntimeViewModel model;

    public ConfirmActionProvider(RuntimeViewModel model, AuthRoute$EmailConfirm confirm, int variant) {
        this.variant = variant;
        this.model = model;
        this.confirm = confirm;
    }

    @Override
    public final Object invoke() {
        // Variant 0 confirms and 1 resends; any other value, including negatives, falls through to
        // the change-email handler.
        switch (this.variant) {
            case 0:
                return EmailConfirmScreenKt.onConfirmClick(this.model, this.confirm);
            case 1:
                return EmailConfirmScreenKt.onResendClick(this.model, this.confirm);
            default:
                return EmailConfirmScreenKt.onChangeEmailClick(this.model, this.confirm);
        }
    }
}
