/*
 * No-argument click callback shared by two screens: it captures a view model and a string and, on
 * invoke, returns whatever the handler chosen by kind returns.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationScreen;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class NicknameLambda implements Function0 {
    // Selects which screen handler this shared lambda forwards to.
    public final int kind;
    public final RuntimeViewModel viewModel;
    public final String value;

    public NicknameLambda(RuntimeViewModel runtimeViewModel, String str, int kind) {
        this.kind = kind;
        this.viewModel = runtimeViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NicknameScreen.onNicknameClick(this.viewModel, this.value);
            default:
                // Any kind except 0 reaches the SBP confirmation handler with the same view model
                // and string.
                return SbpConfirmationScreen.onSbpClick(this.viewModel, this.value);
        }
    }
}
