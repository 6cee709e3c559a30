/*
 * Binds a String, a modifier, a flag, a shape type and two ints to one of two IconViewsKt
 * functions, called once invoke receives a Composer and an Integer. $variant chooses the target:
 * zero selects the call at the end, and any other value selects the one inside the if.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class IconTextComposable implements Function2 {
    public final int $changed;
    public final Modifier $modifier;
    public final boolean $contentDescription;
    public final int $default;
    public final IconShapeType $contentDescription1;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final String $content;

    /**
     * Stores every argument unchanged; the int i becomes $variant.
     */
    public IconTextComposable(String $content, Modifier modifier, boolean $contentDescription, IconShapeType $contentDescription1, int $changed, int $default, int i) {
        this.$variant = i;
        this.$content = $content;
        this.$modifier = modifier;
        this.$contentDescription = $contentDescription;
        this.$contentDescription1 = $contentDescription1;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        // Any nonzero $variant, not only 1, takes this branch. Both branches pass identical
        // arguments in identical order.
        if (this.$variant != 0) {
            return IconViewsKt.k(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

        }

        return IconViewsKt.m(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);
    }
}
