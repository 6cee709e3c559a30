/*
 * Holds every argument of a chip-with-icon view. When invoked with a Composer and an int, it calls
 * ChipsKt.restartChipIconView with those arguments in constructor order, adding the two at the
 * end. There is a single variant, so invoke has no switch, and only the trailing pair changes
 * between calls.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.theme.RippleType;

public final class ChipIconComposable implements m_2 {
    public final Painter painter;
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    /**
     * The four colour values are kept as raw longs and passed through without inspection:
     * background and content first, then their disabled counterparts.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long disabledBackgroundColor;
    public final long disabledContentColor;
    public final RippleType rippleType;
    public final Function0 onClick;
    public final int changed;

    public ChipIconComposable(Painter painter, Modifier modifier, String text, boolean enabled, long backgroundColor,
            long contentColor, long disabledBackgroundColor, long disabledContentColor, RippleType rippleType,
            Function0 onClick, int changed) {
        this.painter = painter;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.disabledBackgroundColor = disabledBackgroundColor;
        this.disabledContentColor = disabledContentColor;
        this.rippleType = rippleType;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument fails on unboxing with NullPointerException before the view call
        // is made.
        int intValue = (Integer) obj2;
        return ChipsKt.restartChipIconView(painter, modifier, text, enabled, backgroundColor, contentColor,
                disabledBackgroundColor, disabledContentColor, rippleType, onClick, changed, composer, intValue);
    }
}
