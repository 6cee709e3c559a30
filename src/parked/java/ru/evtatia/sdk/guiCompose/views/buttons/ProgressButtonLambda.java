/*
 * Stores a color and an int and, when invoked, forwards them with the Composer and unboxed int to
 * one of three progress helpers. kind 0 uses ButtonWithIconKt, kind 1 OutlinedProgressButtonKt and
 * any other kind ProgressButtonKt.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import androidx.compose.runtime.Composer;

public final class ProgressButtonLambda implements F7.m_2 {
    // Selects which progress indicator composable is invoked again.
    public final int kind;

    public final long color;

    public final int changed;

    /**
     * Parameter order is changed, kind, color, unlike the field order.
     */
    public ProgressButtonLambda(int changed, int kind, long color) {
        this.kind = kind;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        // Both arguments are cast before the switch because every branch needs them.
        Composer composer = (Composer) composerObject;
        int intValue = (Integer) changedObject;
        switch (kind) {
            case 0:
                return ButtonWithIconKt.invokeButtonProgress(this.color, this.changed, composer, intValue);
            case 1:
                return OutlinedProgressButtonKt.invokeButtonProgress(this.color, this.changed, composer, intValue);
            default:
                return ProgressButtonKt.invokeButtonProgress(this.color, this.changed, composer, intValue);
        }
    }
}
