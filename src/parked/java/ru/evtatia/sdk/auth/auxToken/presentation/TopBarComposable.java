/*
 * Draws a top bar with an empty title and a close icon whose action runs the stored $onClose.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.Composer;

import F7.m_2;

import kotlin.jvm.functions.Function0;

import L0.p_2;

import O9.b_2;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class TopBarComposable implements m_2 {
    public final Function0 $onClose;

    public TopBarComposable(Function0 function0) {
        this.$onClose = function0;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips drawing and calls K only when the low two bits of the int equal 2 and x returns
        // true. For example, 6 has low bits 2, so it depends on x, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composer).x()) {
            TopBarKt.TopBarDefault_wqdebIU("", null, b_2.B(R.drawable.ic_close_m, composer, 0), null, this.$onClose, null, 0L, 0L, false, composer, 6, 490);
        } else {
            ((p_2) composer).K();
        }
        return D_2.a;
    }
}
