/*
 * Stores the arguments of one of four composable calls in untyped slots so that invoke can repeat
 * that call with a new Composer and int. The caller supplies type to either constructor. invoke
 * switches on it and casts firstValue, secondValue and thirdValue to the classes the chosen target
 * needs, while the two flags, onClick, changed and defaults pass through as they are. Types 0 and
 * 1 call chip functions, 2 rebuilds list-item content, and any other value calls restartTip.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import F7.m_2;

import G1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

import u0.u_2;

public final class ChipsComposable implements m_2 {
    public final int type;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Generic constructor, the one needed for type 2, since only it accepts a first value that is
     * not a String.
     */
    public ChipsComposable(Object firstValue, Object secondValue, Object thirdValue, boolean firstFlag,
            boolean secondFlag, Function0 onClick, int changed, int defaults, int type) {
        this.type = type;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ChipsKt.restartChipView((String) firstValue, (Modifier) secondValue, firstFlag, secondFlag,
                            (ChipViewStyle) thirdValue, onClick, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return ChipsKt.restartChipStyledView((String) firstValue, (Modifier) secondValue, firstFlag,
                            secondFlag, (M_2) thirdValue, onClick, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Requires firstValue, secondValue and thirdValue to be a u_2, a
                    // ContentElement and a RightElement. Any other object fails the cast with
                    // ClassCastException when invoked, not at construction.
                    return ListItemsConstructorKt.rebuildContent((u_2) firstValue, (ContentElement) secondValue,
                            (RightElement) thirdValue, firstFlag, secondFlag, onClick, changed, defaults, composer,
                            intValue);
                }
            // Every type outside 0 to 2, negatives included, lands here, and thirdValue must then
            // be a String.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return TipsKt.restartTip((String) firstValue, (Modifier) secondValue, (String) thirdValue,
                            firstFlag, secondFlag, onClick, changed, defaults, composer, intValue);
                }
        }
    }

    /**
     * Typed constructor for the variants whose first two slots are text and a Modifier: types 0
     * and 1 and the restartTip default. thirdValue still carries the style or tip text unchecked.
     */
    public ChipsComposable(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, Object thirdValue,
            Function0 onClick, int changed, int defaults, int type) {
        this.type = type;
        this.firstValue = text;
        this.secondValue = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdValue = thirdValue;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
