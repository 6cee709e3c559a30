/*
 * Sends a two-argument call to one of two screen functions, chosen by the variant fixed at
 * construction. Each branch casts the first argument to a Composer and unboxes the second as an
 * Integer. It passes both after the stored view model, runtime sender, notice-host opener and
 * changed value, and returns the screen function's result unchanged.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation;

import F7.j_2;
import F7.m_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class EsiaScreenLambda implements m_2 {

    // 0 composes the ESIA screen, any other value the VK ID screen
    public final int variant;
    public final RuntimeViewModel viewModel;
    public final j_2 sendToRuntime;
    public final Function0 openNoticeHost;
    /**
     * Passed unchanged as the fourth argument to whichever screen function is chosen.
     */
    public final int changed;

    public EsiaScreenLambda(RuntimeViewModel runtimeViewModel, j_2
            sendToRuntime, Function0 openNoticeHost, int changed, int variant) {
        this.variant = variant;
        this.viewModel = runtimeViewModel;
        this.sendToRuntime = sendToRuntime;
        this.openNoticeHost = openNoticeHost;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // A null second argument throws NullPointerException on unboxing. An argument of
                // the wrong type throws ClassCastException before the screen is reached.
                int intValue = (Integer) obj2;
                return ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenKt.EsiaScreen
                        (this.viewModel, this.sendToRuntime, this.openNoticeHost, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreenKt.VkIdScreenWrapper(this.viewModel
                        , this.sendToRuntime, this.openNoticeHost, this.changed, composer, intValue);
            }
        }
    }
}
