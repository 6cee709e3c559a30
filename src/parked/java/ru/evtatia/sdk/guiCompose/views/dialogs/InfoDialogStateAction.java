/*
 * Defers a dismissSheet call on the stored state to the primary or secondary info dialog's helper,
 * with null as the second argument.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import G0.s1_2;

import Z8.A_2;

import kotlin.jvm.functions.Function0;

public final class InfoDialogStateAction implements Function0 {
    public final int type;
    public final A_2 state;

    // The dialog context is accepted but not kept.
    public InfoDialogStateAction(A_2 state, s1_2 context, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Type 0 routes to the primary helper, and any other value routes to the secondary one.
        switch (this.type) {
            case 0:
                return YmInfoDialogKt$YmInfoDialogPrimary$2.dismissSheet(state, null);
            default:
                return YmInfoDialogKt$YmInfoDialogSecondary$2.dismissSheet(state, null);
        }
    }
}
