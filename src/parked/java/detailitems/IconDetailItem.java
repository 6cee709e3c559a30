/*
 * Captures the arguments of an icon detail list item in final fields and forwards them to one of
 * three DetailItemsKt functions, together with a Composer and an int supplied at call time. All
 * three calls receive the same fifteen stored values in the same order, so two instances built
 * from identical arguments differ only in the $changed selector. Value 0 selects DetailItemsKt.a,
 * 1 selects DetailItemsKt.e, and any other value selects DetailItemsKt.h.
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

public final class IconDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;
    public final String $title;
    public final Modifier $modifier;
    public final TextType $textType;
    public final String $subtitle;
    public final t_2 $leadingText;
    public final Painter $leadingIcon;
    public final Painter $trailingIcon;
    public final boolean $enabled;
    public final boolean $checked;
    public final boolean $available;
    public final IconShapeType $iconShapeType;
    public final Function0 $onClick;
    public final int $leadingIconPadding;
    public final int $trailingIconPadding;
    public final int $trailingTextPadding;

    /**
     * The icon parameter is stored as $leadingIcon and secondaryIcon as $trailingIcon. Both are
     * Painters and nothing tells them apart, so swapping them at a call site swaps the two
     * painters in every variant.
     */
    public IconDetailItem(String title, Modifier modifier, TextType textType, String subtitle, t_2 leadingText, Painter icon, Painter secondaryIcon, boolean enabled, boolean checked, boolean available, IconShapeType iconShapeType, Function0 onClick, int leadingIconPadding, int trailingIconPadding, int trailingTextPadding, int $changed) {
        this.$changed = $changed;
        this.$title = title;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$subtitle = subtitle;
        this.$leadingText = leadingText;
        this.$leadingIcon = icon;
        this.$trailingIcon = secondaryIcon;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$available = available;
        this.$iconShapeType = iconShapeType;
        this.$onClick = onClick;
        this.$leadingIconPadding = leadingIconPadding;
        this.$trailingIconPadding = trailingIconPadding;
        this.$trailingTextPadding = trailingTextPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The Integer cast and unboxing throw for a null or non-Integer argument, so callers have
        // to pass a boxed int.
        int changed = (Integer) changedArg;
        // Only the stored selector chooses the branch: for example, $changed = 2 or -3 both fall
        // to the default call. The int argument is passed through to whichever function runs.
        switch (this.$changed) {
            case 0:
                return DetailItemsKt.a(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingText, this.$leadingIcon, this.$trailingIcon, this.$enabled, this.$checked, this.$available, this.$iconShapeType, this.$onClick, this.$leadingIconPadding, this.$trailingIconPadding, this.$trailingTextPadding, composer, changed);
            case 1:
                return DetailItemsKt.e(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingText, this.$leadingIcon, this.$trailingIcon, this.$enabled, this.$checked, this.$available, this.$iconShapeType, this.$onClick, this.$leadingIconPadding, this.$trailingIconPadding, this.$trailingTextPadding, composer, changed);
            default:
                return DetailItemsKt.h(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingText, this.$leadingIcon, this.$trailingIcon, this.$enabled, this.$checked, this.$available, this.$iconShapeType, this.$onClick, this.$leadingIconPadding, this.$trailingIconPadding, this.$trailingTextPadding, composer, changed);
        }
    }
}
