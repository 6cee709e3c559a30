/*
 * Composable top-bar lambda for the loading screen: it keeps a back callback and, unless the skip
 * branch is taken, draws the default top bar with an empty title, a close drawable and that
 * callback.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import F7.m_2;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class LoadingTopBar implements m_2 {
    public final Function0 onBackClick;

    public LoadingTopBar(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Skip this group when nothing changed and the composer allows skipping.
        if ((((Number) num).intValue() & 3) == 2 && ((p_2) composer).x()) {
            ((p_2) composer).K();
        } else {
            // The value O9.b_2.B returns for ic_close_m goes in the third slot, where
            // IdentificationTopBar passes null.
            TopBarKt.TopBarDefault_wqdebIU("", null, O9.b_2.B(R.drawable.ic_close_m, composer, 0), null, this.onBackClick, null, 0L, 0L, false, composer, 6, 490);
        }
        return D_2.a;
    }
}
