/*
 * Captures a String, a modifier, a flag and two ints for one of three composables, invoked with a
 * Composer and an Integer. $variant 0 routes to IconViewsKt, 1 to l.a, and any other value to
 * ItemListViewKt.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ru.evtatia.sdk.auth.ui.compose.l;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

public final class TextModifierComposable implements Function2 {
    public final Modifier $modifier;
    public final boolean $contentDescription;
    public final int $default;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final String $content;
    public final int $changed;

    public TextModifierComposable(String $content, Modifier modifier, boolean $contentDescription, int $changed, int $default, int i) {
        this.$variant = i;
        this.$content = $content;
        this.$modifier = modifier;
        this.$contentDescription = $contentDescription;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        int i = this.$variant;

        if (i != 0) {

            // Any value other than 0 and 1 lands on the ItemListViewKt call.
            if (i != 1) {

                return ItemListViewKt.a(this.$content, this.$modifier, this.$contentDescription, this.$changed, this.$default, (Composer) object, (Integer) object2);

            }

            // This target takes the flag before the modifier, so the argument order here differs
            // from the other two branches.
            return l.a(this.$content, this.$contentDescription, this.$modifier, this.$changed, this.$default, (Composer) object, (Integer) object2);

        }

        return IconViewsKt.b(this.$content, this.$modifier, this.$contentDescription, this.$changed, this.$default, (Composer) object, (Integer) object2);
    }

    /**
     * This constructor always sets $variant to 1, and its parameter order, flag before modifier,
     * mirrors the call in that branch.
     */
    public TextModifierComposable(String $content, boolean $contentDescription, Modifier modifier, int $changed, int $default) {
        this.$variant = 1;
        this.$content = $content;
        this.$contentDescription = $contentDescription;
        this.$modifier = modifier;
        this.$changed = $changed;
        this.$default = $default;
    }
}
