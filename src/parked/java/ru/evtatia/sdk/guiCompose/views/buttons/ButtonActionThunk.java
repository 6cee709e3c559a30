/*
 * Wraps one click handler so that running it with no arguments calls a helper and returns that
 * helper's result. For kind 0 the helper is the FlatButton on-click one; for any other kind it is
 * the FloatingButtonKt one, which also receives the stored action.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import kotlin.jvm.functions.Function0;

public final class ButtonActionThunk implements Function0 {

    // Selects which button's click handler is run.
    public final int kind;

    public final Function0 action;

    public ButtonActionThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlatButtonKt$FlatButton$1.invokeOnClick(action);
            default:
                return FloatingButtonKt.invokeOnClick(action);
        }
    }
}
