/*
 * A composable content lambda for the password-finish top bar. It draws a default top bar built
 * with the ic_close_m drawable and the captured onClose callback, or skips the group when the
 * composer allows it.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import L0.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.Unit;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class PasswordFinishTopBar implements F7.Function2 {
    public final Function0 $onClose;

    public PasswordFinishTopBar(Function0 onClose) {
        // Stored as given and only forwarded to the top bar; it is never invoked here.
        this.$onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips the group when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
            // onClose goes in the fifth argument position, where the bar's close action receives
            // it.
            TopBarKt.TopBarDefault_wqdebIU("", null, O9.b_2.B(R.drawable.ic_close_m, composer, 0), null, this.$onClose, null, 0L, 0L, false, composer, 6, 490);
        } else {
            ((ComposerImpl) composer).K();
        }
        return Unit.INSTANCE;
    }
}
