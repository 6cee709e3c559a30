/*
 * Captures the arguments of a primary or secondary info dialog so that invoke can call the
 * matching restart function with a new Composer and int. Type 0 selects restartInfoDialogPrimary,
 * and every other value selects restartInfoDialogSecondary. Both receive the same stored fields in
 * the same order, with null in the first position.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.m_2;

import G0.s1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class InfoDialogComposable implements m_2 {
    public final int type;
    public final String title;
    public final String message;
    public final String actionText;
    public final Function0 onAction;
    public final Modifier modifier;
    public final m_2 content;
    /**
     * changed and defaults are forwarded unchanged to whichever restart function runs.
     */
    public final int changed;
    public final int defaults;

    // The dialog context is accepted but not kept.
    public InfoDialogComposable(s1_2 context, String title, String message, String actionText, Function0 onAction,
            Modifier modifier, m_2 content, int changed, int defaults, int type) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.actionText = actionText;
        this.onAction = onAction;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // A null second argument makes unboxing throw NullPointerException before
                    // either dialog function is reached.
                    int intValue = (Integer) obj2;
                    // The stored content is passed on as is, and this class never calls it itself.
                    return YmInfoDialogKt.restartInfoDialogPrimary(null, title, message, actionText, onAction,
                            modifier, content, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return YmInfoDialogKt.restartInfoDialogSecondary(null, title, message, actionText, onAction,
                            modifier, content, changed, defaults, composer, intValue);
                }
        }
    }
}
