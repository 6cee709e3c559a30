/*
 * Draws the default top bar with a close icon and onClose as its callback, reading state afresh on
 * each invocation; both branches return D_2.a.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import L0.X0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class TopBarComposable implements F7.m_2 {

    public final Function0 onClose;

    /**
     * Its value is cast to Boolean and passed as the ninth argument; any other type throws
     * ClassCastException when the bar is drawn.
     */
    public final X0_2 state;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;

        // Skip drawing when the composer allows skipping this group.
        if ((((Number) changedValue).intValue() & 0x3) == 2 && ((L0.p_2) composer).x()) {
            ((L0.p_2) composer).K();
        } else {
            // Only the icon, onClose and the state flag get values; the other positions are passed
            // as null or 0L, followed by the trailing 0 and 245 ints.
            TopBarKt.TopBarDefault_wqdebIU_2(
                    null,
                    O9.b_2.B(R.drawable.ic_close_m, composer, 0),
                    null,
                    onClose,
                    null,
                    null,
                    0L,
                    0L,
                    (Boolean) state.getValue(),
                    composer,
                    0,
                    245
            );
        }

        return D_2.a;
    }

    public TopBarComposable(Function0 onClose, X0_2 state) {
        this.onClose = onClose;
        this.state = state;
    }

}
