/*
 * Captures the full argument set of a tip-with-text composable and replays it when invoked with a
 * Composer and a boxed int. Kind 0 forwards to tipWithTextFirstContent and any other value to
 * tipWithTextSecondContent. Both receive the same nine stored values in constructor order,
 * followed by the Composer and the unboxed int.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class TipsComposableLambda implements m_2 {

    // Selects which tip composable invoke() calls.
    public final int kind;
    public final String $title;
    public final Modifier modifier;
    public final String simbolsLimit;
    public final boolean $enabled;
    public final boolean showTooltips;
    public final IconShapeType $style;
    /**
     * Passed as the seventh argument. Its own invoke is not called here.
     */
    public final Function0 $tooltipsDispatcher;
    /**
     * Both change ints are passed through unchanged as the eighth and ninth arguments.
     */
    public final int $changed;
    public final int $changed1;

    public TipsComposableLambda(
        String title,
        Modifier modifier,
        String simbolsLimit,
        boolean enabled,
        boolean showTooltips,
        IconShapeType style,
        Function0 tooltipsDispatcher,
        int changed,
        int changed1,
        int kind) {
        this.kind = kind;
        this.$title = title;
        this.modifier = modifier;
        this.simbolsLimit = simbolsLimit;
        this.$enabled = enabled;
        this.showTooltips = showTooltips;
        this.$style = style;
        this.$tooltipsDispatcher = tooltipsDispatcher;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 1, 2 or any value but 0 reaches tipWithTextSecondContent. p1 must be a Composer and
        // p2 a non-null Integer, or the cast or the unboxing throws.
        switch (this.kind) {
            case 0:
                return TipsKt.tipWithTextFirstContent(
                        this.$title,
                        this.modifier,
                        this.simbolsLimit,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            default:
                return TipsKt.tipWithTextSecondContent(
                        this.$title,
                        this.modifier,
                        this.simbolsLimit,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
        }
    }
}
