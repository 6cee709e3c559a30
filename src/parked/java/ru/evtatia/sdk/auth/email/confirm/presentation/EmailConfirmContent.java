/*
 * Composable content lambda that renders ConfirmView with the captured view state, product type,
 * and confirm and cancel callbacks.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.Config;

public final class EmailConfirmContent implements F7.m_2 {
    public final Config.ProductType productType;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final ConfirmViewState state;

    public EmailConfirmContent(ConfirmViewState state, Config.ProductType productType, Function0 onConfirm, Function0 onCancel) {
        this.state = state;
        this.productType = productType;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the low two bits of the second argument are tested. For example, 6 & 3 is 2, so the
        // early-return path is considered, while 7 & 3 is 3, which goes straight to rendering.
        if ((((Number) p2).intValue() & 3) == 2) {
            L0.p_2 composerImpl = (L0.p_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return D_2.a;
            }
        }
        // Passes 0 as the last argument regardless of the flags this lambda received.
        ConfirmViewKt.ConfirmView(this.state, this.productType, this.onConfirm, this.onCancel, composer, 0);
        return D_2.a;
    }
}
