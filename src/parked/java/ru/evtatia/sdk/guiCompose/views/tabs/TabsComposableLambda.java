/*
 * Holds two untyped payloads, a flag and two ints, and on invoke with a Composer and a boxed int
 * forwards them to one of three composable functions chosen by kind. Kinds 0 and 1 treat the
 * payloads as lists for tab bars. Any other kind treats them as a Painter and a Modifier for a
 * card view.
 */
package ru.evtatia.sdk.guiCompose.views.tabs;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class TabsComposableLambda implements m_2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $indicator;
    // Selects which composable invoke() calls; the kind decides how list and tabs are cast.
    public final int kind;
    /**
     * Its runtime type must match kind: a List for kinds 0 and 1, a Painter otherwise. A mismatch
     * makes the cast in invoke throw ClassCastException.
     */
    public final Object list;
    public final Object tabs;

    public TabsComposableLambda(Object list, Object tabs, boolean indicator, int changed, int changed1, int kind) {
        this.kind = kind;
        this.list = list;
        this.tabs = tabs;
        this.$indicator = indicator;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // For example, kind 2 with a Painter in list and a Modifier in tabs calls renderCardView.
        // In every branch the Composer and the unboxed int are passed last, after the stored
        // values.
        switch (this.kind) {
            case 0:
                return TabBarKt.tabBarEntry((List) this.list, (List) this.tabs, this.$indicator, this.$changed, this.$changed1, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return TabBarKt.smallTabBarEntry((List) this.list, (List) this.tabs, this.$indicator, this.$changed, this.$changed1, (Composer) p1, ((Integer) p2).intValue());
            default:
                return IconViewsKt.renderCardView((Painter) this.list, (Modifier) this.tabs, this.$indicator, this.$changed, this.$changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
