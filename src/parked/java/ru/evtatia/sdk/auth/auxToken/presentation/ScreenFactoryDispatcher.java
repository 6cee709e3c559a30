/*
 * Maps a state object to its UI state. The variant picks which screen's toUiState runs, and each
 * call receives the same stored ResourceMapper plus the state passed to invoke.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import F7.j_2;

import ru.evtatia.sdk.auth.auxToken.AuxTokenState;
import ru.evtatia.sdk.auth.email.enter.EmailEnterState;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt;
import ru.evtatia.sdk.auth.finishing.success.FinishingResult;
import ru.evtatia.sdk.auth.finishing.success.presentation.FinishingSuccessScreenKt;
import ru.evtatia.sdk.auth.loading.LoadingState;
import ru.evtatia.sdk.auth.loading.presentation.LoadingScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfoState;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreen;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public final class ScreenFactoryDispatcher implements j_2 {
    public final int $variant;
    public final ResourceMapper $dependencies;

    public ScreenFactoryDispatcher(ResourceMapper resourceMapper, int i) {
        this.$variant = i;
        this.$dependencies = resourceMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the chosen variant's state type, so passing a LoadingState to
        // variant 1, for example, throws ClassCastException. Any variant above 3 or below 0 uses
        // the QR info mapping.
        switch (this.$variant) {
            case 0:
                return ScreenContentSlot.toUiState(this.$dependencies, (AuxTokenState) obj);
            case 1:
                return EmailEnterScreenKt.toUiState(this.$dependencies, (EmailEnterState) obj);
            case 2:
                return FinishingSuccessScreenKt.toUiState(this.$dependencies, (FinishingResult) obj);
            case 3:
                return LoadingScreenKt.toUiState(this.$dependencies, (LoadingState) obj);
            default:
                return QrAuthInfoScreen.toUiState(this.$dependencies, (QrAuthInfoState) obj);
        }
    }
}
