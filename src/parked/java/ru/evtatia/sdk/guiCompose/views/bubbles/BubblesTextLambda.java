/*
 * Keeps the arguments of one of three text bubble composables and forwards them to the BubblesKt
 * text bubble function picked by kind, together with the Composer and int supplied to invoke. The
 * fields are final and set only by the constructor, so repeated invoke calls differ only in those
 * two arguments.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import F7.j_2;
import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BubblesTextLambda implements m_2 {
    // Selects which text bubble composable is invoked again.
    public final int kind;

    /**
     * Bubble text, passed as the first argument to each of the three targets.
     */
    public final String text;

    public final Modifier modifier;

    public final boolean flag;

    public final j_2 callback;

    public final int changed;

    public final int defaultFlags;

    /**
     * Parameters arrive in a different order from the fields and from the target calls, with
     * changed, defaultFlag and kind first and text and flag last. Swapping changed and defaultFlag
     * would still compile but would send each value to the wrong slot.
     */
    public BubblesTextLambda(
            int changed, int defaultFlag, int kind, j_2 callback, Modifier modifier, String text, boolean flag) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * Casts the first argument to Composer and unboxes the second as Integer; a null second
     * argument throws NullPointerException.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    return BubblesKt.invokeTextBubble(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.callback,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    return BubblesKt.invokeTextBubbleSecondary(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.callback,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
            // Any kind besides 0 and 1 selects the tertiary text bubble, so an out-of-range value
            // never fails here.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    return BubblesKt.invokeTextBubbleTertiary(
                            this.text,
                            this.modifier,
                            this.flag,
                            this.callback,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
        }
    }
}
