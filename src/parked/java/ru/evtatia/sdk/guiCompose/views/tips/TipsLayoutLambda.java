/*
 * Holds every argument of tipLayoutContent and forwards them in one call when invoked with a
 * Composer and a boxed int. There is no kind switch, so each instance calls the same function. The
 * three long values, the two m_2 values and the callbacks pass through untouched, and the result
 * of tipLayoutContent is returned as is.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class TipsLayoutLambda implements m_2 {

    /**
     * Passed as the thirteenth argument, before the two change ints stored below.
     */
    public final int $$changed;
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    /**
     * The constructor takes leadingContent before leading, and invoke keeps that order:
     * $leadingContent is the seventh argument and $leading the eighth.
     */
    public final long $leading;
    public final long $leadingContent;
    public final RippleType $onClick;
    public final Function0 $onLongClick;
    public final m_2 $shape;
    public final boolean $showTooltips;
    public final Function0 $tooltipsDispatcher;
    public final long $trailingContent;
    public final Modifier modifier;
    public final String simbolsLimit;
    public final m_2 style;

    public TipsLayoutLambda(
        String simbolsLimit,
        Modifier modifier,
        m_2 style,
        m_2 shape,
        boolean enabled,
        boolean showTooltips,
        long leadingContent,
        long leading,
        long trailingContent,
        RippleType onClick,
        Function0 tooltipsDispatcher,
        Function0 onLongClick,
        int outerChanged,
        int changed,
        int changed1) {
        this.simbolsLimit = simbolsLimit;
        this.modifier = modifier;
        this.style = style;
        this.$shape = shape;
        this.$enabled = enabled;
        this.$showTooltips = showTooltips;
        this.$leadingContent = leadingContent;
        this.$leading = leading;
        this.$trailingContent = trailingContent;
        this.$onClick = onClick;
        this.$tooltipsDispatcher = tooltipsDispatcher;
        this.$onLongClick = onLongClick;
        this.$$changed = outerChanged;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cast first, so a wrong argument type fails here with ClassCastException before any call.
        // A null p2 fails on unboxing.
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // These locals only copy the fields, so the values passed equal the stored ones.
        int changed = this.$changed;
        int changed1 = this.$changed1;
        return TipsKt.tipLayoutContent(
                this.simbolsLimit,
                this.modifier,
                this.style,
                this.$shape,
                this.$enabled,
                this.$showTooltips,
                this.$leadingContent,
                this.$leading,
                this.$trailingContent,
                this.$onClick,
                this.$tooltipsDispatcher,
                this.$onLongClick,
                this.$$changed,
                changed,
                changed1,
                composer,
                intValue);
    }
}
