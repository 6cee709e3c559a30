/*
 * Captures the arguments of a list item text composable and replays them through invoke(p1, p2),
 * with p1 cast to Composer and p2 unboxed to an int flags value. Id 0 calls
 * ListItemsCommonKt.recomposeText and every other id calls recomposeTextVariant. Both receive the
 * same ten arguments in the same order, so the two cases differ only in which target runs.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import graphics.t_2;

public final class ListItemComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final t_2 textColor;
    public final String text;
    public final TextType textStyle;
    public final int defaults;
    public final Modifier modifier;
    public final boolean hasDriveReduction;
    public final boolean numbersFont;
    public final int changed;

    /**
     * Unlike the sibling classes, id comes last in the parameter list, so callers pass it after
     * changed and defaults.
     */
    public ListItemComposable(String contentText, Modifier contentModifier, TextType contentTextStyle, t_2 contentTextColor, boolean contentHasDriveReduction, boolean contentTextNumbersFont, int changed, int defaults, int id) {
        this.id = id;
        this.text = contentText;
        this.modifier = contentModifier;
        this.textStyle = contentTextStyle;
        this.textColor = contentTextColor;
        this.hasDriveReduction = contentHasDriveReduction;
        this.numbersFont = contentTextNumbersFont;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The composer and flags are cast once before the switch, so a p2 that is not an Integer
        // fails here before either target runs.
        int i = this.id;
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return ListItemsCommonKt.recomposeText(this.text, this.modifier, this.textStyle, this.textColor, this.hasDriveReduction, this.numbersFont, this.changed, this.defaults, composer, flags);
            default:
                return ListItemsCommonKt.recomposeTextVariant(this.text, this.modifier, this.textStyle, this.textColor, this.hasDriveReduction, this.numbersFont, this.changed, this.defaults, composer, flags);
        }
    }
}
