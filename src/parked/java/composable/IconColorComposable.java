/*
 * Holds the arguments for one of two icon composables and forwards them when called with a
 * Composer and an Integer. $variant picks the target and fixes how $content is cast: zero means a
 * String, anything else a Painter.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class IconColorComposable implements Function2 {
    public final int $changed;
    public final long $shapeType;
    public final Object $content;
    public final long $shape;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final Modifier $modifier;
    public final IconShapeType $shapeType1;

    /**
     * The two long values and the other arguments are passed in the order they are stored. Only
     * the cast type of $content changes between branches.
     */
    public IconColorComposable(Object $content, long $shapeType, long $shape, IconShapeType $shapeType1, Modifier $modifier, int $changed, int i) {
        this.$variant = i;
        this.$content = $content;
        this.$shapeType = $shapeType;
        this.$shape = $shape;
        this.$shapeType1 = $shapeType1;
        this.$modifier = $modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        // Any nonzero $variant, not just 1, takes this path.
        if (this.$variant != 0) {

            return IconViewsKt.h((Painter) this.$content, this.$shapeType, this.$shape, this.$shapeType1, this.$modifier, this.$changed, (Composer) object, (Integer) object2);

        }

        return IconViewsKt.g((String) this.$content, this.$shapeType, this.$shape, this.$shapeType1, this.$modifier, this.$changed, (Composer) object, (Integer) object2);
    }
}
