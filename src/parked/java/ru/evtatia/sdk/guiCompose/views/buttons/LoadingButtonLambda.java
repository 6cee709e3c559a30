/*
 * Holds every argument of the large vertical button composable. On each invoke it hands them to
 * ButtonsKt.invokeVerticalLargeButton in constructor order, adding the Composer and unboxed int
 * from invoke last.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;

public final class LoadingButtonLambda implements F7.m_2 {
    public final String text;

    public final Painter painter;

    public final Modifier modifier;

    public final boolean flag;

    public final long color;

    public final long contentColor;

    public final long borderColor;

    public final Function0 onClick;

    public final int changed;

    public final int defaultFlags;

    /**
     * Constructor names differ from the fields: icon is stored as painter, isButton as flag and
     * action as onClick, while the three long colors keep their order.
     */
    public LoadingButtonLambda(
            String text, Painter icon, Modifier modifier, boolean isButton, long color, long contentColor, long borderColor, Function0 action, int changed, int defaultFlag) {
        this.text = text;
        this.painter = icon;
        this.modifier = modifier;
        this.flag = isButton;
        this.color = color;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.onClick = action;
        this.changed = changed;
        this.defaultFlags = defaultFlag;
    }

    /**
     * The second argument must be a non-null Integer, since it is unboxed before the call.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        return ButtonsKt.invokeVerticalLargeButton(this.text, this.painter, this.modifier, this.flag, this.color, this.contentColor, this.borderColor, this.onClick, changed, defaultFlags, composer, intValue);
    }
}
