/*
 * Stores a Painter and its display arguments, then forwards them to one of eight IconViewsKt
 * functions when invoke supplies a Composer and an Integer. $variant picks the function: cases 0
 * to 6 name seven of them, and every other value falls through to the eighth. $content is already
 * typed Painter here, so no branch casts it; only the two invoke arguments are cast.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class IconPainterComposable implements Function2 {
    public final int $changed;
    public final boolean $contentDescription;
    /**
     * Holds an IconShapeType, passed as the fourth argument in every branch.
     */
    public final IconShapeType $contentDescription1;
    public final Modifier $modifier;
    public final int $default;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final Painter $content;

    /**
     * Arguments are stored unchanged. $changed and $default reach the target as given, after the
     * shape type and before the Composer.
     */
    public IconPainterComposable(Painter $content, Modifier modifier, boolean $contentDescription, IconShapeType $contentDescription1, int $changed, int $default, int i) {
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

        // Each case passes the same argument list; only the called function differs.
        switch (this.$variant) {

            case 0:
                return IconViewsKt.n(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 1:
                return IconViewsKt.f(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 2:
                return IconViewsKt.d(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 3:
                return IconViewsKt.i(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 4:
                return IconViewsKt.l(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 5:
                return IconViewsKt.e(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 6:
                return IconViewsKt.a(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            // Reached by $variant 7 and by any value outside 0 to 6.
            default:
                return IconViewsKt.p(this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

        }
    }
}
