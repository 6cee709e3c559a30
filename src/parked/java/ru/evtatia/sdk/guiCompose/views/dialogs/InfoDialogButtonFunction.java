/*
 * Wraps a click callback so that invoking this object passes the callback to the primary or
 * secondary info-dialog button helper, chosen by type.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import kotlin.jvm.functions.Function0;

public final class InfoDialogButtonFunction implements Function0 {
    public final int type;
    public final Function0 onClick;

    public InfoDialogButtonFunction(int type, Function0 onClick) {
        this.type = type;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the primary helper; every other type value goes to the secondary one.
        switch (this.type) {
            case 0:
                return YmInfoDialogKt$YmInfoDialogPrimary$2.invokeAction(onClick);
            default:
                return YmInfoDialogKt$YmInfoDialogSecondary$2.invokeAction(onClick);
        }
    }
}
