/*
 * Compose content for the confirmation help top bar. Unless the composer skips, it draws
 * TopBarDefault with the ic_close_m drawable as its icon, onBack as the action, and the current
 * value of closeEnabled as its enabled flag, read at each such call.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui;

import F7.m_2;

import L0.X0_2;
import L0.p_2;

import O9.b_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;
import ru.evtatia.sdk.two_fa.R;

public final class ConfirmationHelpTopBar implements m_2 {
    public final X0_2 $closeEnabled;
    public final Function0 $onBack;

    public ConfirmationHelpTopBar(Function0 onBack, X0_2 closeEnabled) {
        this.$onBack = onBack;
        this.$closeEnabled = closeEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composerImpl;
        Composer composer = (Composer) obj;
        // This uses the same skip test as the other content lambdas: when the low two bits of the
        // changed flags equal 2 and x() is true, the else branch runs and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composer).x()) {
            TopBarKt.TopBarDefault_wqdebIU_2(null, b_2.B(R.drawable.ic_close_m, composer, 0), null, this.$onBack, null, null,
                    0L, 0L, (Boolean) this.$closeEnabled.getValue(), composer, 0, 245);
        } else {
            composerImpl = (p_2) composer;
            composerImpl.K();
        }
        return D_2.a;
    }
}
