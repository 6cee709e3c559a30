/*
 * Binds a state and one popup list item to a one-argument callback, then routes the argument and
 * both bound values to one of three item handlers chosen by type.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import F7.j_2;

import L0.b0_2;

import e1.b_2;

public final class PopupDialogItemClickFunction implements j_2 {
    public final int type;
    public final b0_2 state;
    public final Object value;

    public PopupDialogItemClickFunction(b0_2 state, Object value, int type) {
        this.type = type;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        // The cast runs before the switch, so a wrong argument fails whatever the type.
        b_2 scope = (b_2) obj;
        switch (type) {
            case 0:
                // Types 0 and 1 expect value to be a PopupContent.TitleListItem, and a wrong value
                // fails only when invoked.
                return PopupDialogKt$TitleListContent$2$1$1$1.handleTitleItem(state,
                        (PopupContent.TitleListItem) value, scope);
            case 1:
                return PopupDialogKt$TitleListContent$2$1$3$1$1.handleTitleListItem(state,
                        (PopupContent.TitleListItem) value, scope);
            default:
                // Every other type, negatives included, expects value to be a plain
                // PopupContent.ListItem.
                return PopupDialogKt$ListContent$2$1$1.handleListItem(state, (PopupContent.ListItem) value, scope);
        }
    }
}
