/*
 * Holds the ten arguments of one InformersKt.informerViewRestart call and replays them when
 * invoke(p1, p2) runs, casting p1 to Composer and unboxing p2 from Integer as the final two
 * arguments. Unlike the sibling classes it has no id and always calls the same target.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class InformerContentComposable implements m_2 {
    public final String subtitle;
    public final Painter icon;
    public final long titleOffsetX;
    public final long iconOffsetX;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final String title;
    public final boolean hasAdditionalIcon;

    /**
     * The icon offset comes before the title offset here, and invoke passes them in that same
     * order. Both are long, so swapping either side would not fail to compile and would silently
     * exchange the values.
     */
    public InformerContentComposable(String informerTitle, Modifier informerModifier, String informerSubtitle, Painter informerIcon, long informerIconOffsetX, long informerTitleOffsetX, boolean informerHasAdditionalIcon, Function0 onInformerClick, int changed, int defaults) {
        this.title = informerTitle;
        this.modifier = informerModifier;
        this.subtitle = informerSubtitle;
        this.icon = informerIcon;
        this.iconOffsetX = informerIconOffsetX;
        this.titleOffsetX = informerTitleOffsetX;
        this.hasAdditionalIcon = informerHasAdditionalIcon;
        this.onClick = onInformerClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer. A null fails with a NullPointerException during unboxing,
        // and another type fails with a ClassCastException.
        return InformersKt.informerViewRestart(this.title, this.modifier, this.subtitle, this.icon, this.iconOffsetX, this.titleOffsetX, this.hasAdditionalIcon, this.onClick, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
    }
}
