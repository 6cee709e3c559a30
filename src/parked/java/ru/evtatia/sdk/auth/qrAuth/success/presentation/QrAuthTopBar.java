/*
 * Composable content lambda that draws the default top bar with an empty title and a close icon,
 * and hands it the stored onClose callback.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation;

import F7.m_2;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

/**
 * Top bar with a close button.
 */
public final class QrAuthTopBar implements m_2 {
    public final Function0 onClose;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer _c = (Composer) composer;
        // When the low two bits of changed equal 2 (for example, changed = 6 gives 6 & 3 = 2) and
        // the x() check on the composer holds, the top bar branch is not run.
        if ((3 & ((Number) changed).intValue()) == 2 && ((p_2) _c).x()) {
            ((p_2) _c).K();
        } else {
            // The close icon is resolved from R.drawable.ic_close_m through the current composer
            // on each composition.
            TopBarKt.TopBarDefault_wqdebIU("", null,
                O9.b_2.B(R.drawable.ic_close_m, _c, 0),
                null, onClose, null, 0L, 0L, false, _c, 6, 490);
        }
        return D_2.a;
    }

    public QrAuthTopBar(Function0 onClose) {
        this.onClose = onClose;
    }
}
