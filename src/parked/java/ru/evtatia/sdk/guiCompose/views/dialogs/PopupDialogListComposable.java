/*
 * Holds a list and a changed value so that invoke can call one of four PopupDialogKt list-content
 * restart functions with them and with the supplied Composer and int. Only type selects the
 * function, and the arguments are identical in every branch.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.m_2;

import androidx.compose.runtime.Composer;

import java.util.List;

public final class PopupDialogListComposable implements m_2 {
    public final int type;
    public final List list;
    public final int changed;

    public PopupDialogListComposable(List list, int changed, int type) {
        this.type = type;
        this.list = list;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        // Both casts and the unboxing run before the switch, so a bad argument fails regardless of
        // type.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 and 1 call the retry forms of the list and title-list content, 2 calls
        // restartTitleListContent, and anything else calls restartListContent.
        switch (type) {
            case 0:
                return PopupDialogKt.restartListContentRetry(list, changed, composer, intValue);
            case 1:
                return PopupDialogKt.restartTitleListContentRetry(list, changed, composer, intValue);
            case 2:
                return PopupDialogKt.restartTitleListContent(list, changed, composer, intValue);
            default:
                return PopupDialogKt.restartListContent(list, changed, composer, intValue);
        }
    }
}
