/*
 * Defers a call to YmInfoDialogKt's primary or secondary dismiss helper, passing null and the
 * stored action when invoked.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import G0.s1_2;

import e9.c_2;

import kotlin.jvm.functions.Function0;

public final class InfoDialogActionFunction implements Function0 {
    public final int type;
    public final c_2 onAction;

    // The dialog context is accepted but not kept.
    public InfoDialogActionFunction(int type, s1_2 context, c_2 onAction) {
        this.type = type;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Type 0 selects the primary helper, and any other value, negatives included, selects the
        // secondary one.
        switch (this.type) {
            case 0:
                return YmInfoDialogKt.onPrimaryDismiss(null, onAction);
            default:
                return YmInfoDialogKt.onSecondaryDismiss(null, onAction);
        }
    }
}
