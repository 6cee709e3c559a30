/*
 * Replays a trailing element composable that captures only a modifier, a flag and a changed mask.
 * invoke(p1, p2) casts p1 to Composer, unboxes p2, and calls recomposeElement for id 0 or
 * recomposeElementVariant for any other id.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListItemRightElementsComposable implements m_2 {
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    // Selects the composable called by invoke()
    public final int id;

    /**
     * The first three parameters are in the order that invoke forwards them, and id comes last.
     */
    public ListItemRightElementsComposable(Modifier modifier, boolean flag, int changed, int id) {
        this.id = id;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.id;
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return ListItemsRightElementsKt.recomposeElement(this.modifier, this.flag, this.changed, composer, flags);
            default:
                return ListItemsRightElementsKt.recomposeElementVariant(this.modifier, this.flag, this.changed, composer, flags);
        }
    }
}
