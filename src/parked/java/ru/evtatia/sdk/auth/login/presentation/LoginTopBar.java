/*
 * Composable top-bar lambda for the login screen that draws the default top bar, titled from a
 * string resource and wired to the captured back callback, or takes the skip branch.
 */
package ru.evtatia.sdk.auth.login.presentation;

import L0.p_2;

import P3.B_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.R;
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

import F7.m_2;

public final class LoginTopBar implements m_2 {
    public final Function0 onBackClick;

    public LoginTopBar(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // With flags 10, 10 & 3 = 2 allows skipping; with 9, 9 & 3 = 1 and the bar is drawn.
        Composer composer = (Composer) obj;
        // Skip this group when nothing changed and the composer allows skipping.
        if ((((Number) num).intValue() & 3) == 2 && ((p_2) composer).x()) {
            ((p_2) composer).K();
        } else {
            // The title is whatever B_2.G returns for auth_login_enter_screen_title.
            TopBarKt.TopBarDefault_wqdebIU(B_2.G(composer, R.string.auth_login_enter_screen_title), null, null, null, this.onBackClick, null, 0L, 0L, false, composer, 0, 494);
        }
        return D_2.a;
    }
}
