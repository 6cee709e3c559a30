/*
 * Composable lambda that draws the default top bar with the captured close handler, consulting the
 * state only to decide whether a close icon is loaded.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import F7.m_2;

import L0.p_2;

import O9.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

// Top bar of the success screen; the close icon is left out for the error state
public final class SuccessTopBar implements m_2 {
    /**
     * Only its runtime type is read here, on each pass that is not skipped.
     */
    public final SuccessState state;
    public final Function0 onClose;

    public SuccessTopBar(SuccessState state, Function0 onClose) {
        this.state = state;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        p_2 composerImpl;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (p_2) composer).x()) {
            composerImpl.K();
        } else {
            String title = "";
            SuccessState successState = this.state;
            p_2 groupComposer = (p_2) composer;
            groupComposer.Q(-1886872090);
            // For ErrorUiState no painter is loaded and the bar gets a null icon, yet onClose is
            // still passed as the click handler.
            Painter closeIcon = !(successState instanceof ErrorUiState) ? b_2.B(R.drawable.ic_close_m, groupComposer, 0) : null;
            groupComposer.p(false);
            // The composer used for the icon group is the same one handed on to the top bar.
            TopBarKt.TopBarDefault_wqdebIU(title, null, closeIcon, null, this.onClose, null, 0L, 0L, false, groupComposer, 6, 490);
        }
        return D_2.a;
    }
}
