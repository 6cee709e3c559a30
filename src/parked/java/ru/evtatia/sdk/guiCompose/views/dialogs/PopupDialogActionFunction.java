/*
 * Pairs two callbacks and, when invoked, hands both to one of four dialog helpers. Types 0 and 1
 * go to PopupDialog helpers, while 2 and any other value go to YmAlertDialog helpers.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import kotlin.jvm.functions.Function0;

public final class PopupDialogActionFunction implements Function0 {
    public final int type;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public PopupDialogActionFunction(int type, Function0 onConfirm, Function0 onDismiss) {
        this.type = type;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // All four helpers get onConfirm first and onDismiss second, in constructor order,
                // so swapping them at construction swaps their roles in every branch.
                return PopupDialogKt$PopupDialog$4$1.onHideAndDismiss(onConfirm, onDismiss);
            case 1:
                return PopupDialogKt$PopupDialog$4$1.onCancelAndDismiss(onConfirm, onDismiss);
            case 2:
                return YmAlertDialogKt$YmAlertDialog$3.runNegativeClickAndDismiss(onConfirm, onDismiss);
            default:
                return YmAlertDialogKt$YmAlertDialog$3.runPositiveClickAndDismiss(onConfirm, onDismiss);
        }
    }
}
