/*
 * Defers a described-avatar call until invoke receives a Composer and an Integer, then forwards
 * the stored painter, text, modifier and two int values to AvatarsKt. The constructor's parameter
 * order fixes the branch. Painter first gives invokeDescribedAvatarPrimary, and text first gives
 * invokeDescribedAvatarSecondary; both constructors fill the same fields.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class AvatarPainterTextLambda implements m_2 {
    public final int branch;
    public final Painter painter;
    public final String text;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    public AvatarPainterTextLambda(Painter painter, String text, Modifier modifier, int changedBits, int defaultBits) {
        branch = 0;
        this.painter = painter;
        this.text = text;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fills the same fields as the other constructor; only the argument order differs, and that
     * order is what selects the secondary variant.
     */
    public AvatarPainterTextLambda(String text, Modifier modifier, Painter painter, int changedBits, int defaultBits) {
        branch = 1;
        this.text = text;
        this.modifier = modifier;
        this.painter = painter;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (branch) {
            case 0:
                return AvatarsKt.invokeDescribedAvatarPrimary(painter, text, modifier, changedBits, defaultBits, (Composer) p1, (Integer) p2);
            // Any branch other than 0 lands here, although the constructors set only 1.
            default:
                return AvatarsKt.invokeDescribedAvatarSecondary(painter, text, modifier, changedBits, defaultBits, (Composer) p1, (Integer) p2);
        }
    }
}
