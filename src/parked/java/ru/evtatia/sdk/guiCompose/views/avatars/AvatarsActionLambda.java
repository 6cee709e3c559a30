/*
 * Stores a painter, label, modifier, click callback and two int values. On invoke it passes them,
 * with the given Composer and Integer, to one of two clickable described-avatar functions in
 * AvatarsKt. The caller picks the function through the last constructor argument.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class AvatarsActionLambda implements m_2 {
    public final int branch;
    public final Painter painter;
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * i becomes changedBits, i2 defaultBits and i3 the branch: 0 selects the primary variant, and
     * any other value, for example 1 or -1, selects the secondary.
     */
    public AvatarsActionLambda(Painter painter, String label, Modifier modifier, Function0 onClick, int i, int i2, int i3) {
        branch = i3;
        this.painter = painter;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fields are read into locals before dispatch; both branches receive the same values.
        Painter painter = this.painter;
        String label = this.label;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        // Unboxing p2 throws NullPointerException if it is null, or ClassCastException if it is
        // not an Integer, before either function is called.
        int intValue = (Integer) p2;

        switch (branch) {
            case 0:
                return AvatarsKt.invokeClickableDescribedAvatarPrimary(painter, label, modifier, onClick, changedBits, defaultBits, (Composer) p1, intValue);
            default:
                return AvatarsKt.invokeClickableDescribedAvatarSecondary(painter, label, modifier, onClick, changedBits, defaultBits, (Composer) p1, intValue);
        }
    }
}
