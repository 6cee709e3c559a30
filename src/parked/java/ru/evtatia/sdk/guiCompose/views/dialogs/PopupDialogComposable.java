/*
 * Stores the arguments for either a popup dialog or an empty-state view and, when invoked with a
 * Composer and an int, calls the matching restart function. The constructor used fixes type: the
 * PopupContent one sets 0 and the Painter one sets 1, so invoke's default branch serves only the
 * empty-state variant. The same four slots are reused across both variants and cast back in
 * invoke.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateViewKt;

public final class PopupDialogComposable implements m_2 {
    public final int type;
    public final Modifier modifier;
    /**
     * content holds a PopupContent for type 0 or a Painter for type 1, and the three extras hold
     * Function0 values or Strings respectively.
     */
    public final Object content;
    public final Object firstExtra;
    public final Object secondExtra;
    public final Object thirdExtra;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    /**
     * In the empty-state variant, title, subtitle and action text land in firstExtra, secondExtra
     * and thirdExtra in that order, and invoke passes them back in the same order.
     */
    public PopupDialogComposable(Modifier modifier, Painter painter, String title, String subtitle, String actionText,
            Function0 action, int changed, int defaults) {
        this.type = 1;
        this.modifier = modifier;
        this.content = painter;
        this.firstExtra = title;
        this.secondExtra = subtitle;
        this.thirdExtra = actionText;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // This call starts with content and action before modifier, unlike the
                    // empty-state call, which starts with modifier.
                    return PopupDialogKt.restartPopupDialog((PopupContent) content, action, modifier,
                            (Function0) firstExtra, (Function0) secondExtra, (Function0) thirdExtra, changed, defaults,
                            composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return EmptyStateViewKt.restartEmptyStateView(modifier, (Painter) content, (String) firstExtra,
                            (String) secondExtra, (String) thirdExtra, action, changed, defaults, composer, intValue);
                }
        }
    }

    public PopupDialogComposable(PopupContent popupContent, Function0 action, Modifier modifier,
            Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed, int defaults) {
        this.type = 0;
        this.content = popupContent;
        this.action = action;
        this.modifier = modifier;
        this.firstExtra = firstAction;
        this.secondExtra = secondAction;
        this.thirdExtra = thirdAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
