/*
 * Holds the arguments of a progress list item and forwards them on invoke(p1, p2), with p1 cast to
 * Composer and p2 unboxed. Ids 0 and 1 read extra as a String and call the detail or tag progress
 * view. Any other id reads extra as an n_2 and calls recomposeItemProgressView, whose argument
 * order puts the modifier second and the subtitle third. The n_2 constructor fixes id to 2 for
 * that branch.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import F7.m_2;
import F7.n_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ItemProgressComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final int defaults;
    public final int changed;
    public final String title;
    public final String subtitle;
    public final Object extra;
    public final Function0 onClick;
    public final boolean flag;
    /**
     * progress is stored exactly as given, with no clamping to any range here.
     */
    public final float progress;
    public final Modifier modifier;

    public ItemProgressComposable(String title, Modifier modifier, String subtitle, float progress, boolean flag, Function0 onClick, n_2 content, int changed, int defaults) {
        this.id = 2;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.progress = progress;
        this.flag = flag;
        this.onClick = onClick;
        this.extra = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This constructor stores a String in extra, so it works only with ids 0 and 1. A higher id
     * makes invoke cast the String to n_2 and throw ClassCastException.
     */
    public ItemProgressComposable(String title, String subtitle, Modifier modifier, String extraText, float progress, boolean flag, Function0 onClick, int changed, int defaults, int id) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.extra = extraText;
        this.progress = progress;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // extra is read once and cast separately in each branch, so its runtime type must match
        // the branch that the id selects.
        Object extraValue = this.extra;
        int i = this.id;
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return ItemDetailProgressViewKt.recomposeItemDetailProgressView(this.title, this.subtitle, this.modifier, (String) extraValue, this.progress, this.flag, this.onClick, this.changed, this.defaults, composer, flags);
            case 1:
                return ItemTagProgressViewKt.renderItemTagProgressView(this.title, this.subtitle, this.modifier, (String) extraValue, this.progress, this.flag, this.onClick, this.changed, this.defaults, composer, flags);
            default:
                return ItemDetailProgressViewKt.recomposeItemProgressView(this.title, this.modifier, this.subtitle, this.progress, this.flag, this.onClick, (n_2) extraValue, this.changed, this.defaults, composer, flags);
        }
    }
}
