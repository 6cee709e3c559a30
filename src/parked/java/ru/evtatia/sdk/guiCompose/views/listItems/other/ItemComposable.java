/*
 * Captures the arguments of a check or switch list item and replays them on invoke(p1, p2),
 * casting p1 to Composer and unboxing p2 into flags. For ids 0 and 1, the extra slot holds a
 * TextType and invoke calls updateItemCheckSecondaryView or restartItemCheckView. For the default
 * branch, extra holds an M_2 style and invoke calls ItemSwitchViewKt.invokeItemSwitchHtmlView. The
 * M_2 constructor fixes id to 2 so that it reaches that branch, while the TextType constructor
 * takes id from the caller.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import F7.m_2;

import G1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ItemComposable implements m_2 {
    // Selects the composable called by invoke()
    public final int id;
    public final int changed;
    public final int defaults;
    public final Function0 onClick;
    public final boolean firstFlag;
    public final Modifier modifier;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Object extra;
    public final String text;

    public ItemComposable(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, M_2 style, Function0 onClick, int changed, int defaults) {
        this.id = 2;
        this.text = text;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.extra = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Passing id 2 or higher here sends a TextType into the default branch, where the cast to M_2
     * throws ClassCastException, so only ids 0 and 1 fit this constructor.
     */
    public ItemComposable(String text, Modifier modifier, TextType body, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function0 onClick, int changed, int defaults, int id) {
        this.id = id;
        this.text = text;
        this.modifier = modifier;
        this.extra = body;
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
        switch (i) {
            case 0:
                return ItemCheckSecondaryViewKt.updateItemCheckSecondaryView(this.text, this.modifier, (TextType) this.extra, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, flags);
            case 1:
                return ItemCheckViewKt.restartItemCheckView(this.text, this.modifier, (TextType) this.extra, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, flags);
            default:
                // In this call the style follows the three flags, whereas in the two check view
                // calls the TextType precedes them.
                return ItemSwitchViewKt.invokeItemSwitchHtmlView(this.text, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (M_2) this.extra, this.onClick, this.changed, this.defaults, composer, flags);
        }
    }
}
