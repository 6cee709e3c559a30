/*
 * Composable top-bar lambda that holds a back callback; invoke either takes the skip branch or
 * draws the default top bar with an empty title and that callback.
 */
package ru.evtatia.sdk.auth.identification.presentation;

import F7.m_2;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class IdentificationTopBar implements m_2 {
    public final Function0 onBackClick;

    public IdentificationTopBar(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // Only the low two bits of the flags are tested: 6 & 3 = 2 may skip, while 7 & 3 = 3
        // always draws.
        Composer composer = (Composer) obj;
        // Skip this group when nothing changed and the composer allows skipping.
        if ((((Number) num).intValue() & 3) == 2 && ((p_2) composer).x()) {
            ((p_2) composer).K();
        } else {
            TopBarKt.TopBarDefault_wqdebIU("", null, null, null, this.onBackClick, null, 0L, 0L, false, composer, 6, 494);
        }
        return D_2.a;
    }
}
