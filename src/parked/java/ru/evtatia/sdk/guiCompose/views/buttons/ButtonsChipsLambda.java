/*
 * Stores text, a modifier, a boolean, a click handler and two ints for one of five composables:
 * four flat button styles from ButtonsKt and a chip from ChipsKt. invoke passes all stored values,
 * in the same order, to the function kind selects, then appends the Composer and unboxed int from
 * its own arguments. Every target takes the same parameter list, so one set of fields serves all
 * five kinds without casting any stored field.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;

public final class ButtonsChipsLambda implements F7.m_2 {
    // Selects which button or chip composable is invoked again.
    public final int kind;

    public final String text;

    public final Modifier modifier;

    public final boolean flag;

    /**
     * Click handler forwarded unchanged to the chosen button or chip; it is never called here.
     */
    public final Function0 onClick;

    public final int changed;

    public final int defaultFlags;

    /**
     * kind is the last parameter: 0 to 3 select the flat, inverse, alert and secondary buttons,
     * and any other value the chip.
     */
    public ButtonsChipsLambda(
            String text, Modifier modifier, boolean flag, Function0 onClick, int changed, int defaultFlag, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * The boxed int is unboxed with a cast, so null throws NullPointerException before any
     * composable runs.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeFlatButton(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.onClick,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeFlatInverseButton(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.onClick,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeFlatAlertButton(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.onClick,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            case 3:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ButtonsKt.invokeFlatSecondaryButton(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.onClick,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
            // Reached for every kind outside 0 to 3, so kind 4 and kind -1 both draw a chip.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return ChipsKt.invokeChip(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.onClick,
                            this.changed,
                            this.defaultFlags,
                            composer,
                            intValue);
                }
        }
    }
}
