/*
 * Composes a default top bar with an empty title, wired to the stored navigation action. The low
 * two bits of the second argument decide whether skipping is tried first. Either way the method
 * returns D_2.a.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

import F7.m_2;

import L0.p_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.topbar.TopBarKt;

public final class SberIdTopBarContent implements m_2 {

    public final Function0 navigationAction;

    public SberIdTopBarContent(Function0 function0) {
        this.navigationAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips composing the top bar when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return D_2.a;
            }
        }
        // Reached when the low two bits are not 2, for example 0, 1 or 3. It is also reached for
        // values such as 6, where they are 2 but the composer check fails. Only the navigation
        // action slot carries a value.
        TopBarKt.TopBarDefault_wqdebIU("", null, null, null, this.navigationAction, null, 0L, 0L, false, composer, 6, 494);
        return D_2.a;
    }
}
