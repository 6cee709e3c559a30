/*
 * Holds the arguments of one of three icon bubble composables and passes them to the matching
 * BubblesKt function, which kind selects. invoke supplies the Composer and boxed int that arrive
 * as its arguments. The fields are set once in the constructor and never change. Successive invoke
 * calls therefore forward the same content, modifier, flag, callback and two stored ints, and
 * differ only in those two arguments.
 */
package ru.evtatia.sdk.guiCompose.views.bubbles;

import F7.j_2;
import F7.m_2;

import G1.f_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BubblesComposeLambda implements m_2 {
    // Selects which bubble composable is invoked again.
    public final int kind;

    /**
     * Content of type f_2, forwarded untouched as the first argument of whichever BubblesKt
     * function kind selects.
     */
    public final f_2 content;

    public final Modifier modifier;

    public final boolean flag;

    public final j_2 callback;

    /**
     * Stored int passed through as-is, just before defaultFlags; both are fixed at construction,
     * unlike the int that arrives with each invoke call.
     */
    public final int changed;

    public final int defaultFlags;

    /**
     * Parameter order differs from the field order, with kind last. Passing 0 picks the primary
     * bubble, 1 the secondary and any other value the tertiary.
     */
    public BubblesComposeLambda(
            f_2 content, Modifier modifier, boolean flag, j_2 callback, int changed, int defaultFlag, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * The second argument is unboxed through an Integer cast, so null throws NullPointerException
     * and a non-Integer throws ClassCastException before any bubble is called.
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
                    return BubblesKt.invokeIconBubble(
                            this.content,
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
                    return BubblesKt.invokeIconBubbleSecondary(
                            this.content,
                            this.modifier,
                            this.flag,
                            this.callback,
                            changed,
                            defaultFlags,
                            composer,
                            intValue);
                }
            // Every kind other than 0 and 1, including negative values, lands here and calls the
            // tertiary variant.
            default:
                {
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    int changed = this.changed;
                    int defaultFlags = this.defaultFlags;
                    return BubblesKt.invokeIconBubbleTertiary(
                            this.content,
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
