package ru.evtatia.sdk.auth.finishing.failure.presentation;

import F7.m_2;

import L0.p_2;

import O9.b_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

// Top bar with a close icon for the failure screen
public final class FailureTopBar implements m_2 {
    /**
     * Passed unchanged to the top bar as its click handler; this class never calls it.
     */
    public final Function0 onCloseClick;

    public FailureTopBar(Function0 onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        p_2 composerImpl;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
            composerImpl.K();
        } else {
            // The title is always empty here, whatever the screen.
            String title = "";
            TopBarKt.TopBarDefault_wqdebIU(title, null, b_2.B(R.drawable.ic_close_m, composer, 0), null, this.onCloseClick, null, 0L, 0L, false, composer, 6, 490);
        }
        return D_2.a;
    }
}
