/*
 * Stores the arguments of a large detail item that carries several text values and a trailing
 * icon. On invoke it forwards them, with a Composer and an int, to DetailLargeItemsKt.g when
 * $changed is 0 or to DetailLargeItemsKt.h otherwise. The values go out in the constructor's
 * order, with title and subtitle ahead of modifier, and both calls receive the identical list.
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
import ru.evtatia.sdk.guiCompose.views.listItems.detail.DetailLargeItemsKt;

public final class TextLargeDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;
    public final String $title;
    public final String $subtitle;
    public final Modifier $modifier;
    public final TextType $textType;
    public final String $leadingText;
    public final t_2 $leadingTextText;
    public final String $trailingText;
    public final String $labelText;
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
     * Five String parameters (title, subtitle, leadingText, trailingText and labelText) are stored
     * without checks. Since they share a type, a reordered call site still compiles and passes the
     * values to the wrong slots in both delegate calls.
     */
    public TextLargeDetailItem(String title, String subtitle, Modifier modifier, TextType textType, String leadingText, t_2 leadingTextText, String trailingText, String labelText, Painter trailingIcon, boolean clickable, boolean checked, boolean enabled, IconShapeType iconShapeType, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding, int $changed) {
        this.$changed = $changed;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$leadingText = leadingText;
        this.$leadingTextText = leadingTextText;
        this.$trailingText = trailingText;
        this.$labelText = labelText;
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
        // A null or non-Integer second argument fails here on unboxing, before either function is
        // reached.
        int changed = (Integer) changedArg;
        // Only 0 reaches DetailLargeItemsKt.g. Any other stored value, such as 1 or -2, takes the
        // default branch to DetailLargeItemsKt.h with the same argument list.
        switch (this.$changed) {
            case 0:
                return DetailLargeItemsKt.g(this.$title, this.$subtitle, this.$modifier, this.$textType, this.$leadingText, this.$leadingTextText, this.$trailingText, this.$labelText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
            default:
                return DetailLargeItemsKt.h(this.$title, this.$subtitle, this.$modifier, this.$textType, this.$leadingText, this.$leadingTextText, this.$trailingText, this.$labelText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
        }
    }
}
