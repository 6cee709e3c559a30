/*
 * Holds every argument of VerticalButtonKt.invokeVerticalButton and forwards them unchanged on
 * each invoke, adding the Composer and unboxed int passed in. The arguments are text, painter,
 * modifier, a boolean, two long colors, a float elevation, a t_2 shape, a click handler and two
 * ints. With a single target, no stored field needs a cast.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import graphics.t_2;

import kotlin.jvm.functions.Function0;

public final class VerticalButtonLambda implements F7.m_2 {
    public final String text;

    public final Painter painter;

    public final Modifier modifier;

    public final boolean flag;

    public final long color;

    public final long contentColor;

    /**
     * Float forwarded between the colors and the shape; the call depends on this position.
     */
    public final float elevation;

    public final t_2 shape;

    public final Function0 onClick;

    public final int changed;

    public final int defaultFlags;

    /**
     * Parameter order matches the order of the forwarded call, so adding a parameter means
     * updating both.
     */
    public VerticalButtonLambda(
            String text,
            Painter painter,
            Modifier modifier,
            boolean flag,
            long color,
            long contentColor,
            float elevation,
            t_2 shape,
            Function0 onClick,
            int changed,
            int defaultFlag) {
        this.text = text;
        this.painter = painter;
        this.modifier = modifier;
        this.flag = flag;
        this.color = color;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * A null or non-Integer second argument fails at the cast before the button is invoked.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        return VerticalButtonKt.invokeVerticalButton(
                this.text,
                this.painter,
                this.modifier,
                this.flag,
                this.color,
                this.contentColor,
                this.elevation,
                this.shape,
                this.onClick,
                changed,
                defaultFlags,
                composer,
                intValue);
    }
}
