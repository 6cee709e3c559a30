/*
 * Bundles the arguments of a large icon detail item and forwards them to one of three
 * DetailLargeItemsKt functions when invoked with a Composer and an int. Here the parameter order
 * puts subtitle before modifier, and the stored values are passed in that same order: title,
 * subtitle, modifier, then the rest as declared. The $changed selector maps 0 to
 * DetailLargeItemsKt.a, 1 to DetailLargeItemsKt.e, and every other value to DetailLargeItemsKt.c.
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

public final class IconLargeDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;
    public final String $title;
    public final String $subtitle;
    public final Modifier $modifier;
    public final TextType $textType;
    /**
     * Two leading text values are kept, a String here and a t_2 in $leadingTextText, and every
     * variant receives them next to each other.
     */
    public final String $leadingText;
    public final t_2 $leadingTextText;
    public final String $trailingTextText;
    public final Painter $leadingIcon;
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
     * Each argument lands in the field of the same name with no conversion, so the positional
     * order here must match the caller's. The Strings title, subtitle, leadingText and
     * trailingTextText share a type and can be mixed up without a compile error.
     */
    public IconLargeDetailItem(String title, String subtitle, Modifier modifier, TextType textType, String leadingText, t_2 leadingTextText, String trailingTextText, Painter leadingIcon, Painter trailingIcon, boolean clickable, boolean checked, boolean enabled, IconShapeType iconShapeType, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding, int $changed) {
        this.$changed = $changed;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$leadingText = leadingText;
        this.$leadingTextText = leadingTextText;
        this.$trailingTextText = trailingTextText;
        this.$leadingIcon = leadingIcon;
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
        // A null or non-Integer second argument fails on this unboxing before anything is
        // forwarded.
        int changed = (Integer) changedArg;
        // For example, $changed = 1 calls DetailLargeItemsKt.e, while 2 or -1 reach the default
        // branch and DetailLargeItemsKt.c. The int argument goes unchanged to whichever one runs.
        switch (this.$changed) {
            case 0:
                return DetailLargeItemsKt.a(this.$title, this.$subtitle, this.$modifier, this.$textType, this.$leadingText, this.$leadingTextText, this.$trailingTextText, this.$leadingIcon, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
            case 1:
                return DetailLargeItemsKt.e(this.$title, this.$subtitle, this.$modifier, this.$textType, this.$leadingText, this.$leadingTextText, this.$trailingTextText, this.$leadingIcon, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
            default:
                return DetailLargeItemsKt.c(this.$title, this.$subtitle, this.$modifier, this.$textType, this.$leadingText, this.$leadingTextText, this.$trailingTextText, this.$leadingIcon, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$iconShapeType, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
        }
    }
}
