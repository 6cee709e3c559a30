/*
 * Forwards a one-argument layout callback to the popup dialog's top or bottom measurement helper,
 * together with the stored float and state.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.j_2;

import L0.b0_2;

import v1.r_2;

public final class PopupDialogBoundsFunction implements j_2 {
    public final int type;
    public final float value;
    public final b0_2 state;

    public PopupDialogBoundsFunction(float value, b0_2 state, int type) {
        this.type = type;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        // The cast happens before the switch, so a non-r_2 argument throws whatever the type. Type
        // 0 goes to the top helper and all others to the bottom one.
        r_2 layout = (r_2) obj;
        switch (type) {
            case 0:
                return PopupDialogKt$PopupDialog$4$1.onTopContainerMeasured(value, state, layout);
            default:
                return PopupDialogKt$PopupDialog$4$1.onBottomContainerMeasured(value, state, layout);
        }
    }
}
