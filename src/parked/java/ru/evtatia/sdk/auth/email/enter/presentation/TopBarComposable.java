/*
 * Draws a default top bar with an empty title and the stored close callback. It can skip drawing
 * when the flag argument allows it, and it returns D_2.a either way.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import androidx.compose.runtime.Composer;

import L0.p_2;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class TopBarComposable implements F7.m_2 {
    public final Function0 onClose;

    public TopBarComposable(Function0 onClose) {
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // The skip check runs only when the low two bits of the flag equal 2. For example, 6 & 3 =
        // 2 takes this path, while 7 & 3 = 3 always draws.
        if ((((Number) changedValue).intValue() & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            // If x() on p_2 returns true, K() is called in place of drawing the bar.
            if (composerImpl.x()) {
                composerImpl.K();
            } else {
                TopBarKt.TopBarDefault_wqdebIU("", null, null, null, this.onClose, null, 0L, 0L, false, composer, 6, 494);
            }
        } else {
            // This call is identical to the one in the skip check, so both paths draw the same
            // bar.
            TopBarKt.TopBarDefault_wqdebIU("", null, null, null, this.onClose, null, 0L, 0L, false, composer, 6, 494);
        }
        return D_2.a;
    }
}
