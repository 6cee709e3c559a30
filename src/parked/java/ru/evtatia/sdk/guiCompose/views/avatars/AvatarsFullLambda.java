/*
 * Captures the full argument set of AvatarsKt.invokeAvatar: a painter, description, modifier,
 * alpha, color, style, background, overlay, fraction and click callback, plus two int values. It
 * replays that single call when invoke gets a Composer and an Integer. There is no branch field,
 * so every invoke makes the same call with the same stored values.
 */
package ru.evtatia.sdk.guiCompose.views.avatars;

import F7.m_2;

import G1.M_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class AvatarsFullLambda implements m_2 {
    public final Painter painter;
    public final String contentDescription;
    public final Modifier modifier;

    /**
     * color and background are kept as raw long values and passed on unchanged.
     */
    public final float alpha;
    public final long color;
    public final M_2 style;
    public final long background;
    public final Painter overlay;
    public final float fraction;
    public final Function0 onClick;

    public final int changedBits;
    public final int defaultBits;

    /**
     * f maps to alpha, j to color, j2 to background, painter2 to overlay, f2 to fraction,
     * function0 to onClick, i to changedBits and i2 to defaultBits.
     */
    public AvatarsFullLambda(Painter painter, String contentDescription, Modifier modifier, float f, long j,
                             M_2 style, long j2, Painter painter2, float f2, Function0 function0,
                             int i, int i2) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alpha = f;
        this.color = j;
        this.style = style;
        this.background = j2;
        this.overlay = painter2;
        this.fraction = f2;
        this.onClick = function0;
        this.changedBits = i;
        this.defaultBits = i2;
    }


    @Override
    public final Object invoke(Object p1, Object param2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) param2;
        // This argument order must match invokeAvatar's parameter list. alpha and fraction are
        // both floats and color and background both longs, so swapping either pair would still
        // compile but pass the wrong values.
        return AvatarsKt.invokeAvatar(
                painter,
                contentDescription,
                modifier,
                alpha,
                color,
                style,
                background,
                overlay,
                fraction,
                onClick,
                changedBits,
                defaultBits,
                composer,
                intValue
        );
    }
}
