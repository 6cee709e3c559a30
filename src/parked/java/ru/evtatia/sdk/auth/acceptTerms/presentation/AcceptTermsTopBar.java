/*
 * Composable lambda that draws the default top bar with an empty title and a close icon that calls
 * the onClose callback.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.Unit;

import F7.Function2;

import O9.b_2;

import L0.ComposerImpl;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class AcceptTermsTopBar implements Function2 {
    public final Function0 onClose;

    public AcceptTermsTopBar(Function0 function0) {
        this.onClose = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // If the low two bits of the change flags equal 2 and x returns true, nothing is drawn.
        // For example, flags 6 have low bits 2 and may skip, while flags 7 have low bits 3 and
        // always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) $composer).x()) {
            ((ComposerImpl) $composer).K();
            return Unit.INSTANCE;
        }
        // Only the title, icon and close callback are set; the other slots get null, 0 or false,
        // and the last two ints are passed as given.
        TopBarKt.TopBarDefault_wqdebIU(
                "",
                null,
                b_2.B(R.drawable.ic_close_m, $composer, 0),
                null,
                onClose,
                null,
                0L,
                0L,
                false,
                $composer,
                6,
                490
        );
        return Unit.INSTANCE;
    }
}
