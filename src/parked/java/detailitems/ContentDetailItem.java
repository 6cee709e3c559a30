/*
 * Holds the arguments for one detail list item and, when invoked with a Composer and an int,
 * passes them all on to one of two DetailItemsKt functions. The constructor captures every value
 * in final fields, and invoke reads them back in a fixed order, adding the composer and the int it
 * was given. The $changed field picks the target: 0 goes to DetailItemsKt.d, and every other value
 * goes to DetailItemsKt.g.
 */
package detailitems;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import graphics.t_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.detail.DetailItemsKt;

public final class ContentDetailItem implements m_2 {
    // selects which detail item composable invoke() delegates to
    public final int $changed;
    public final String $title;
    public final Modifier $modifier;
    public final TextType $textType;
    public final String $subtitle;
    public final t_2 $leadingTextText;
    public final Object $leadingText; // String for variant 0, m_2 otherwise
    public final Painter $trailingIcon;
    public final boolean $clickable;
    public final boolean $checked;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $leadingTextPadding;
    public final int $leadingIconVerticalOffset;
    public final int $trailingIconPadding;

    /**
     * Stores each argument unchanged. Because leadingText is accepted as any Object, a value of
     * the wrong type for the chosen variant is not caught here; it fails only later, when invoke
     * casts it.
     */
    public ContentDetailItem(String title, Modifier modifier, TextType textType, String subtitle, t_2 leadingTextText, Object leadingText, Painter trailingIcon, boolean clickable, boolean checked, boolean enabled, Function0 onClick, int leadingTextPadding, int leadingIconVerticalOffset, int trailingIconPadding, int $changed) {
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
        this.$onClick = onClick;
        this.$leadingTextPadding = leadingTextPadding;
        this.$leadingIconVerticalOffset = leadingIconVerticalOffset;
        this.$trailingIconPadding = trailingIconPadding;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing the second argument means a null or non-Integer value throws here before any
        // delegate runs. A non-Composer first argument fails the same way on the cast above.
        int changed = (Integer) changedArg;
        // The int passed to invoke is forwarded untouched and only the stored field decides the
        // branch, so 1, 5 or -1 all take the default call to DetailItemsKt.g.
        switch (this.$changed) {
            case 0:
                return DetailItemsKt.d(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingTextText, (String) this.$leadingText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
            default:
                return DetailItemsKt.g(this.$title, this.$modifier, this.$textType, this.$subtitle, this.$leadingTextText, (m_2) this.$leadingText, this.$trailingIcon, this.$clickable, this.$checked, this.$enabled, this.$onClick, this.$leadingTextPadding, this.$leadingIconVerticalOffset, this.$trailingIconPadding, composer, changed);
        }
    }
}
