/*
 * Forwards the captured content and tag, plus the composer and change bits, to one of three
 * composables chosen by variant.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import androidx.compose.runtime.Composer;

import F7.m_2;

import u0.u_2;

import ru.evtatia.sdk.auth.loading.presentation.LoadingScreenKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsCommonKt;

// Composable lambda whose content is chosen by variant
public final class SwitchComposable implements m_2 {
    public final int variant;
    public final u_2 content;
    public final int tag;

    public SwitchComposable(u_2 content, int tag, int variant) {
        this.variant = variant;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // changed is cast to Integer, so it must arrive boxed as an Integer.
        int intValue = (Integer) changed;
        // 0 draws the finishing loading screen, 1 the loading screen, and any other value calls b
        // in ListItemsCommonKt.
        switch (variant) {
            case 0:
                return SuccessScreenKt.FinishingLoadingScreen(this.content, this.tag, composer, intValue);
            case 1:
                return LoadingScreenKt.LoadingScreen(this.content, this.tag, composer, intValue);
            default:
                return ListItemsCommonKt.b(this.content, this.tag, composer, intValue);
        }
    }
}
