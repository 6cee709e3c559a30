/*
 * Keeps a painter, modifier, click callback and two int values. invoke forwards them, with its
 * Composer and Integer arguments, to the primary or secondary clickable painter avatar in
 * AvatarsKt. No text is stored, and the last constructor argument decides which function runs.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class AvatarsContentLambda implements m_2 {
    public final int branch;
    public final Painter painter;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    /**
     * i becomes branch: 0 picks invokeClickablePainterAvatarPrimary, and any other value picks
     * invokeClickablePainterAvatarSecondary.
     */
    public AvatarsContentLambda(Painter painter, Modifier modifier, Function0 onClick, int changedBits, int defaultBits, int i) {
        branch = i;
        this.painter = painter;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Painter painter = this.painter;
        Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        // Both casts happen before the switch, so a non-Composer p1, or a null or non-Integer p2,
        // throws whichever branch is set.
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (branch) {
            case 0:
                return AvatarsKt.invokeClickablePainterAvatarPrimary(painter, modifier, onClick, changedBits, defaultBits, composer, intValue);
            default:
                return AvatarsKt.invokeClickablePainterAvatarSecondary(painter, modifier, onClick, changedBits, defaultBits, composer, intValue);
        }
    }
}
