/*
 * Holds the arguments of a detail item whose three variants take different argument types, and on
 * invoke forwards them to DetailItemsKt.b for $changed 0, to DetailLargeItemsKt.d for 1, and to
 * DetailLargeItemsKt.f otherwise. Three fields are typed Object so one class can carry either
 * shape, and invoke casts them to what the chosen variant expects. The second constructor fixes
 * $changed to 0 and stores the t_2, Painter and IconShapeType values that variant 0 reads. The
 * first stores Strings and an Object for the other two variants, so the constructor used has to
 * agree with the selector.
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
import ru.evtatia.sdk.guiCompose.views.listItems.detail.DetailLargeItemsKt;

public final class LargeDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;

    public final String $title;
    public final Modifier $modifier;
    public final TextType $textType;
    public final String $subtitle;
    public final Object $valueText; // t_2 for variant 0, String otherwise
    public final t_2 $leadingText;
    public final Painter $leadingIcon;
    public final Object $trailingText; // Painter for variant 0, String otherwise
    public final boolean $clickable;
    public final boolean $checked;
    public final boolean $enabled;
    public final Object $trailingContent; // IconShapeType / String / m_2 depending on the variant
    public final Function0 $onClick;
    public final int $leadingTextPadding;
    public final int $leadingIconVerticalOffset;
    public final int $trailingIconPadding;

    /**
     * Stores valueText and trailingText as Strings and trailingContent as any Object. Case 1 later
     * casts trailingContent to String and the default case casts it to m_2, so the caller must
     * choose its type to match $changed.
     */
    public LargeDetailItem(String title, String subtitle, Modifier modifier, TextType textType, String valueText, t_2 leadingText, String trailingText, Object trailingContent, Painter leadingIcon, boolean clickable, boolean checked, boolean enabled, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding, int $changed) {
        this.$changed = $changed;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$valueText = valueText;
        this.$leadingText = leadingText;
        this.$trailingText = trailingText;
        this.$trailingContent = trailingContent;
        this.$leadingIcon = leadingIcon;
        this.$clickable = clickable;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$leadingTextPadding = leadingTextPadding;
        this.$leadingIconVerticalOffset = leadingIconVerticalOffset;
        this.$trailingIconPadding = trailingIconPadding;
    }

    /**
     * Sets $changed to 0 without taking it as a parameter, so an instance built here always calls
     * DetailItemsKt.b. The secondaryIcon argument goes into $trailingText and iconShapeType into
     * $trailingContent, the two slots that case 0 casts back.
     */
    public LargeDetailItem(String title, Modifier modifier, TextType textType, String subtitle, t_2 leadingText, Painter icon, t_2 valueText, Painter secondaryIcon, boolean clickable, boolean checked, boolean enabled, IconShapeType iconShapeType, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding) {
        this.$changed = 0;
        this.$title = title;
        this.$modifier = modifier;
        this.$textType = textType;
        this.$subtitle = subtitle;
        this.$leadingText = leadingText;
        this.$leadingIcon = icon;
        this.$valueText = valueText;
        this.$trailingText = secondaryIcon;
        this.$clickable = clickable;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$trailingContent = iconShapeType;
        this.$onClick = onClick;
        this.$leadingTextPadding = leadingTextPadding;
        this.$leadingIconVerticalOffset = leadingIconVerticalOffset;
        this.$trailingIconPadding = trailingIconPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Throws on a null or non-Integer second argument because of the unboxing.
        int changed = (Integer) changedArg;
        switch ($changed) {
            case 0:
                return DetailItemsKt.b($title, $modifier, $textType, $subtitle, $leadingText, $leadingIcon, (t_2) $valueText, (Painter) $trailingText, $clickable, $checked, $enabled, (IconShapeType) $trailingContent, $onClick, $leadingTextPadding, $leadingIconVerticalOffset, $trailingIconPadding, composer, changed);
            case 1:
                // Case 1 and the default pass the same values in the same order. They differ only
                // in the target function and in casting $trailingContent to String rather than
                // m_2.
                return DetailLargeItemsKt.d($title, $subtitle, $modifier, $textType, (String) $valueText, $leadingText, (String) $trailingText, (String) $trailingContent, $leadingIcon, $clickable, $checked, $enabled, $onClick, $leadingTextPadding, $leadingIconVerticalOffset, $trailingIconPadding, composer, changed);
            default:
                return DetailLargeItemsKt.f($title, $subtitle, $modifier, $textType, (String) $valueText, $leadingText, (String) $trailingText, (m_2) $trailingContent, $leadingIcon, $clickable, $checked, $enabled, $onClick, $leadingTextPadding, $leadingIconVerticalOffset, $trailingIconPadding, composer, changed);
        }
    }
}
