/*
 * Captures the arguments of one of three composables (a button with an icon, a large empty-state
 * view or the unbind content screen) and forwards them to the function kind names, plus the
 * Composer and int given to invoke. Each constructor fixes kind to 0, 1 or 2 and stores its
 * arguments in the same shared fields. A field such as data therefore holds a Modifier for kinds 0
 * and 1 but a Z1_2 for kind 2. The invoke branches cast each field back to the type its
 * constructor stored, so kind and the constructor used must agree.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import F7.m_2;

import G0.J_2;
import G0.Z1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import r7.e_2;

import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeViewKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ButtonComposeLambda implements m_2 {
    // Selects which composable is invoked again; the Object fields hold different types per kind.
    public final int kind;

    /**
     * Modifier for kinds 0 and 1, Z1_2 state for kind 2.
     */
    public final Object data;

    /**
     * Painter for kinds 0 and 1; for kind 2 it carries the second Function0 and is cast back to
     * Function0.
     */
    public final Object painter;

    public final String text;

    /**
     * J_2 style for kind 0, secondary String for kind 1, NoticeService for kind 2.
     */
    public final Object secondary;

    public final boolean enabled;

    public final boolean loading;

    /**
     * Declared as e_2, yet it holds a Function0 for kinds 0 and 2 and an m_2 for kind 1; invoke
     * casts it back per kind.
     */
    public final e_2 action;

    public final int changed;

    /**
     * Builds the empty-state variant (kind 1), taking arguments in the same order that
     * invokeEmptyStateLargeView receives them.
     */
    public ButtonComposeLambda(
            Modifier modifier,
            Painter painter,
            String text,
            String secondaryText,
            boolean enabled,
            boolean loading,
            m_2 action,
            int changed) {
        this.kind = 1;
        this.data = modifier;
        this.painter = painter;
        this.text = text;
        this.secondary = secondaryText;
        this.enabled = enabled;
        this.loading = loading;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    // This cast succeeds only because the kind 0 constructor is the one that
                    // stored a Function0 here.
                    Function0 action = (Function0) this.action;
                    int changed = this.changed;
                    return ButtonWithIconKt.invokeButtonWithIcon(
                            this.text,
                            (Painter) this.painter,
                            (Modifier) this.data,
                            (J_2) this.secondary,
                            this.enabled,
                            this.loading,
                            action,
                            changed,
                            composer,
                            intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    m_2 action = (m_2) this.action;
                    int changed = this.changed;
                    // Forwards fields in the order the kind 1 constructor took them, with casts
                    // restoring the Modifier, Painter and String.
                    return EmptyStateLargeViewKt.invokeEmptyStateLargeView(
                            (Modifier) this.data,
                            (Painter) this.painter,
                            this.text,
                            (String) this.secondary,
                            this.enabled,
                            this.loading,
                            action,
                            changed,
                            composer,
                            intValue);
                }
            // Any kind but 0 and 1 reaches here, and only the kind 2 constructor fills the fields
            // with the Function0, Z1_2 and NoticeService values these casts expect.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindContent.invokeUnbindContent(
                            this.enabled,
                            this.text,
                            (Function0) this.action,
                            this.loading,
                            (Function0) this.painter,
                            (Z1_2) this.data,
                            (NoticeService) this.secondary,
                            this.changed,
                            composer,
                            intValue);
                }
        }
    }

    /**
     * Builds the icon button variant (kind 0): text first, then painter and modifier, matching the
     * argument order of invokeButtonWithIcon.
     */
    public ButtonComposeLambda(
            String text,
            Painter painter,
            Modifier modifier,
            J_2 style,
            boolean enabled,
            boolean loading,
            Function0 action,
            int changed) {
        this.kind = 0;
        this.text = text;
        this.painter = painter;
        this.data = modifier;
        this.secondary = style;
        this.enabled = enabled;
        this.loading = loading;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Builds the unbind variant (kind 2). The second Function0 goes into painter and the
     * NoticeService into secondary, and invoke's default branch reads them back from those same
     * fields.
     */
    public ButtonComposeLambda(
            boolean enabled,
            String text,
            Function0 action,
            boolean loading,
            Function0 secondaryAction,
            Z1_2 state,
            NoticeService noticeService,
            int changed) {
        this.kind = 2;
        this.enabled = enabled;
        this.text = text;
        this.action = action;
        this.loading = loading;
        this.painter = secondaryAction;
        this.data = state;
        this.secondary = noticeService;
        this.changed = changed;
    }
}
