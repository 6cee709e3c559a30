/*
 * Stores three untyped element slots plus a modifier, a flag and a changed mask. On invoke(p1, p2)
 * it casts the slots to the types expected by one of four list item builders chosen by id. Id 0
 * passes d0_2, ContentElement.Large and RightElement.Detail; id 1 two Strings and a TextType; id 2
 * a String, a t_2 and a String; any other id a Painter, a t_2 and a Painter. Callers must pair
 * each id with slot values of those types, or the cast in invoke throws ClassCastException.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import graphics.t_2;

import u0.d0_2;

public final class ListItemElementsComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final Object leading;
    public final Object content;
    public final Object trailing;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;

    /**
     * Both constructors store the same fields and differ only in whether the Modifier is the third
     * or the fourth argument.
     */
    public ListItemElementsComposable(Object leadingElement, Object contentElement, Modifier modifier, Object trailingElement, boolean flag, int changed, int id) {
        this.id = id;
        this.leading = leadingElement;
        this.content = contentElement;
        this.modifier = modifier;
        this.trailing = trailingElement;
        this.flag = flag;
        this.changed = changed;
    }

    public ListItemElementsComposable(Object leadingElement, Object contentElement, Object trailingElement, Modifier modifier, boolean flag, int changed, int id) {
        this.id = id;
        this.leading = leadingElement;
        this.content = contentElement;
        this.trailing = trailingElement;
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
                return ListItemsConstructorKt.rebuildLargeDetailContent((d0_2) this.leading, (ContentElement.Large) this.content, (RightElement.Detail) this.trailing, this.modifier, this.flag, this.changed, composer, flags);
            case 1:
                // For this id, leading and content are read as the two Strings and trailing as the
                // TextType, so the slot names do not describe their contents here.
                return ListItemsContentElementsKt.invokeLargeContent((String) this.leading, (String) this.content, this.modifier, (TextType) this.trailing, this.flag, this.changed, composer, flags);
            case 2:
                return ListItemsRightElementsKt.recomposeTextElement((String) this.leading, (t_2) this.content, (String) this.trailing, this.modifier, this.flag, this.changed, composer, flags);
            default:
                return ListItemsRightElementsKt.recomposeIconElement((Painter) this.leading, (t_2) this.content, this.modifier, (Painter) this.trailing, this.flag, this.changed, composer, flags);
        }
    }
}
