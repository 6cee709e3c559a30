/*
 * Keeps the arguments of a detail item with a text leading part and a trailing icon. It forwards
 * them, with a Composer and an int, to DetailItemsKt.f when $changed is 0 or to DetailItemsKt.c
 * for any other value. Both calls receive the same fifteen stored values in constructor order, so
 * the selector alone decides which function runs.
 */
package detailitems;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import graphics.t_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.detail.DetailItemsKt;

public final class TextIconDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;
    public final String $title;
    public final Modifier $modifier;
    public final TextType $textType;
    public final String $subtitle;
    public final t_2 $leadingTextText;
    public final String $leadingText;
    public final Painter $trailingIcon;
    public final boolean $clickable;
    public final boolean $checked;
    public final boolean $enabled;
    public final IconShapeType $iconShapeType;
    public final Function0 $onClick;
    public final int $leadingTextPadding;
    public final int $leadingIconVerticalOffset;
    public final int $trailingIconPadding;

    /**
     * Arguments are stored one-to-one. The t_2 leadingTextText and the String leadingText sit side
     * by side but have different types, so unlike the String title and subtitle they cannot be
     * swapped without a compile error.
     */
    public TextIconDetailItem(String title, Modifier modifier, TextType textType, String subtitle, t_2 leadingTextText, String leadingText, Painter trailingIcon, boolean clickable, boolean checked, boolean enabled, IconShapeType iconShapeType, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding, int $changed) {
        this.$changed = $changed;
        this.$title = title;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$subtitle = subtitle;
        this.$leadingTextText = leadingTextText;
        this.$leadingText = leadingText;
        this.$trailingIcon = trailingIcon;
        this.$clickable = clickable;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$iconShapeType = iconShapeType;
        this.$onClick = onClick;
        this.$leadingTextPadding = leadingTextPadding;
        this.$leadingIconVerticalOffset = leadingIconVerticalOffset;
        this.$trailingIconPadding = trailingIconPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer; otherwise this unboxing throws before
        // either function is called.
        int changed = (Integer) changedArg;
        // Example: $changed = 0 calls DetailItemsKt.f, while 1, 7 or -1 all call DetailItemsKt.c,
        // each with the invoke-time int placed after the composer.
        switch (this.$changed) {
            case 0:
                return DetailItemsKt.f(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingTextText, this.$leadingText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
            default:
                return DetailItemsKt.c(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingTextText, this.$leadingText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
        }
    }
}
