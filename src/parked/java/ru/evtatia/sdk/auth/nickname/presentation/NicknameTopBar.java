/*
 * Composable top-bar lambda for the nickname screen that draws the default top bar with an empty
 * title and the back callback, or takes the skip branch.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import F7.m_2;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class NicknameTopBar implements m_2 {
    public final Function0 onBackClick;

    public NicknameTopBar(Function0 function0) {
        this.onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        // Skip this group when nothing changed and the composer allows skipping.
        if ((((Number) num).intValue() & 3) == 2 && ((p_2) composer).x()) {
            ((p_2) composer).K();
        } else {
            Function0 function0 = this.onBackClick;
            // The same callback is passed directly and is also wrapped in NicknameTopBarContent,
            // which T0.d_2.b hands into the sixth slot that the other top bars leave null.
            TopBarKt.TopBarDefault_wqdebIU("", null, null, null, function0, T0.d_2.b(-110652971, new NicknameTopBarContent(function0), composer), 0L, 0L, false, composer, 196614, 462);
        }
        return D_2.a;
    }
}
