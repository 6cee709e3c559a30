/*
 * Sends a one-argument result, cast to J_2, together with the stored state to the popup dialog's
 * list-item, title or subtitle layout handler.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.j_2;

import G1.J_2;

import L0.b0_2;

public final class PopupDialogItemFunction implements j_2 {
    public final int type;
    public final b0_2 state;

    public PopupDialogItemFunction(int type, b0_2 state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 picks the list-item handler, 1 picks the title handler, and any other value picks the
        // subtitle handler.
        switch (this.type) {
            case 0:
                return PopupDialogKt.onListItemLayoutResult(state, (J_2) obj);
            case 1:
                return PopupDialogKt.onTitleLayoutResult(state, (J_2) obj);
            default:
                return PopupDialogKt.onSubtitleLayoutResult(state, (J_2) obj);
        }
    }
}
