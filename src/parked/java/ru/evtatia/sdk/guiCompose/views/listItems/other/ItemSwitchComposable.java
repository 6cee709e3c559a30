/*
 * Replays a switch list item composable. The text, modifier, three flags, click callback, and
 * changed and defaults masks are stored. On invoke(p1, p2) they are passed, together with the
 * Composer from p1 and the unboxed int from p2, to recomposeItemSecondarySwitchView for id 0 or to
 * invokeItemSwitchView for any other id.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ItemSwitchComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final int defaults;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final boolean firstFlag;
    public final int changed;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public ItemSwitchComposable(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onClick, int changed, int defaults, int id) {
        this.id = id;
        this.text = text;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.id;
        Composer composer = (Composer) p1;
        int flags = ((Integer) p2).intValue();
        // Both targets take the same arguments in the same order, so id changes only which target
        // runs, not the data it receives.
        switch (i) {
            case 0:
                return ItemSecondarySwitchViewKt.recomposeItemSecondarySwitchView(this.text, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, flags);
            default:
                return ItemSwitchViewKt.invokeItemSwitchView(this.text, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, flags);
        }
    }
}
