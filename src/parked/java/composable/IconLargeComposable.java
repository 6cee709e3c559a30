/*
 * Defers a call to one of five composables until a Composer and an Integer arrive through invoke.
 * The constructor fixes the target by $variant and stores the six arguments, which every branch
 * passes in the same order. Variants 0 to 3 cast $content to Painter and call four
 * IconLargeViewsKt functions. Every other value casts it to String and calls ItemListViewKt
 * instead.
 */
package composable;

import functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import ru.evtatia.sdk.guiCompose.views.icons.IconLargeViewsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

public final class IconLargeComposable implements Function2 {
    public final int $changed;
    public final Object $content;
    public final boolean $contentDescription;
    public final boolean $contentDescription1;
    public final int $default;
    // Selects which composable function invoke() calls.
    public final int $variant;
    public final Modifier $modifier;

    /**
     * The modifier parameter lands in $modifier. The two booleans keep their order, so swapping
     * them at a call site changes which flag each target receives.
     */
    public IconLargeComposable(Object $content, Modifier modifier, boolean $contentDescription, boolean $contentDescription1, int $changed, int $default, int i) {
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

        int i = this.$variant;

        switch (i) {

            case 0:
                return IconLargeViewsKt.d((Painter) this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 1:
                return IconLargeViewsKt.e((Painter) this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 2:
                return IconLargeViewsKt.a((Painter) this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            case 3:
                return IconLargeViewsKt.c((Painter) this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

            // Any $variant outside 0 to 3 reaches here, so a Painter stored with such an index
            // fails the String cast.
            default:
                return ItemListViewKt.c((String) this.$content, this.$modifier, this.$contentDescription, this.$contentDescription1, this.$changed, this.$default, (Composer) object, (Integer) object2);

        }
    }
}
