/*
 * Holds the arguments of tipStyledContent and forwards them in a single call when invoked with a
 * Composer and a boxed int. There is no kind switch, so each instance always calls the same
 * function and returns its result unchanged. Stored values keep constructor order in the call,
 * followed by the Composer and the unboxed int.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class TipsStyledLambda implements m_2 {

    /**
     * Passed as the eleventh argument, just before $changed.
     */
    public final int $$changed;
    public final int $changed;
    public final boolean $enabled;
    public final long $leading;
    public final long $leadingContent;
    public final Function0 $onClick;
    /**
     * Holds a boolean, passed as the fourth argument right after style.
     */
    public final boolean $shape;
    public final long $trailingContent;
    public final Modifier modifier;
    public final m_2 style;
    public final String title;
    /**
     * Holds a RippleType, passed as the ninth argument right before $onClick.
     */
    public final RippleType tooltipsDispatcher;

    public TipsStyledLambda(
            String title,
            Modifier modifier,
            m_2 style,
            boolean shape,
            boolean enabled,
            long leadingContent,
            long leading,
            long trailingContent,
            RippleType tooltipsDispatcher,
            Function0 onClick,
            int outerChanged,
            int changed) {
        this.title = title;
        this.modifier = modifier;
        this.style = style;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$leadingContent = leadingContent;
        this.$leading = leading;
        this.$trailingContent = trailingContent;
        this.tooltipsDispatcher = tooltipsDispatcher;
        this.$onClick = onClick;
        this.$$changed = outerChanged;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both casts run before the call, so a non-Composer p1 or a null p2 throws here.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int changed = this.$changed;
        return TipsKt.tipStyledContent(
                this.title,
                this.modifier,
                this.style,
                this.$shape,
                this.$enabled,
                this.$leadingContent,
                this.$leading,
                this.$trailingContent,
                this.tooltipsDispatcher,
                this.$onClick,
                this.$$changed,
                changed,
                composer,
                intValue);
    }
}
