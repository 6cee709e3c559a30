/*
 * Holds text, modifier, click callback and two int values. On invoke it hands them, with the
 * Composer and Integer it receives, to the primary or secondary clickable text avatar in
 * AvatarsKt. The choice is made once, by the last constructor argument.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class AvatarsNamedLambda implements m_2 {
    public final int branch;
    public final String text;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * i sets branch: 0 gives invokeClickableTextAvatarPrimary, and 1 or any other value gives the
     * secondary variant.
     */
    public AvatarsNamedLambda(String text, Modifier modifier, Function0 onClick, int changedBits, int defaultBits, int i) {
        branch = i;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String text = this.text;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        // p2 is unboxed here, so a null p2 throws NullPointerException before either call.
        int intValue = (Integer) p2;

        switch (branch) {
            case 0:
                return AvatarsKt.invokeClickableTextAvatarPrimary(text, modifier, onClick, changedBits, defaultBits, (Composer) p1, intValue);
            default:
                return AvatarsKt.invokeClickableTextAvatarSecondary(text, modifier, onClick, changedBits, defaultBits, (Composer) p1, intValue);
        }
    }

}
