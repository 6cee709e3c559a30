/*
 * Captures the arguments of a tip composable that takes a Painter and replays them when invoked
 * with a Composer and a boxed int. kind picks one of seven TipsKt functions, from
 * tipWithPainterFirstContent for 0 to tipWithPainterSeventhContent for 6 and any other value.
 * Every branch passes the same nine stored values in constructor order, then the Composer and the
 * unboxed int, so only the target function differs between kinds.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class TipsPainterLambda implements m_2 {

    // Selects which painter tip composable invoke() calls.
    public final int kind;
    public final String $title;
    public final Modifier modifier;
    /**
     * Forwarded as the third argument to every target, between modifier and $enabled.
     */
    public final Painter $subtitle;
    public final boolean $enabled;
    public final boolean showTooltips;
    public final IconShapeType $style;
    /**
     * Passed as the seventh argument. Its own invoke is not called here.
     */
    public final Function0 $tooltipsDispatcher;
    /**
     * These two ints are forwarded unchanged as the eighth and ninth arguments in every branch.
     */
    public final int $changed;
    public final int $changed1;

    public TipsPainterLambda(
        String title,
        Modifier modifier,
        Painter subtitle,
        boolean enabled,
        boolean showTooltips,
        IconShapeType style,
        Function0 tooltipsDispatcher,
        int changed,
        int changed1,
        int kind) {
        // Set once here. Since the field is final, the chosen branch cannot change after
        // construction.
        this.kind = kind;
        this.$title = title;
        this.modifier = modifier;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.showTooltips = showTooltips;
        this.$style = style;
        this.$tooltipsDispatcher = tooltipsDispatcher;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // For example, kind 3 calls tipWithPainterFourthContent and kind 9 calls
        // tipWithPainterSeventhContent. In every branch p1 must be a Composer and p2 a non-null
        // Integer, or the cast or the unboxing throws.
        switch (this.kind) {
            case 0:
                return TipsKt.tipWithPainterFirstContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            case 1:
                return TipsKt.tipWithPainterSecondContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            case 2:
                return TipsKt.tipWithPainterThirdContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            case 3:
                return TipsKt.tipWithPainterFourthContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            case 4:
                return TipsKt.tipWithPainterFifthContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            case 5:
                return TipsKt.tipWithPainterSixthContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
                        this.$enabled,
                        this.showTooltips,
                        this.$style,
                        this.$tooltipsDispatcher,
                        this.$changed,
                        this.$changed1,
                        (Composer) p1,
                        ((Integer) p2).intValue());
            // Reached for kind 6 and for every value outside 0 to 5, including negatives.
            default:
                return TipsKt.tipWithPainterSeventhContent(
                        this.$title,
                        this.modifier,
                        this.$subtitle,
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
