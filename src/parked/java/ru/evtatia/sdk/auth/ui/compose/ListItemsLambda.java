/*
 * Captures a width and a state object and hands them, with the scope argument cast to v1.r_2, to
 * one of two width-update functions chosen by classId.
 */
package ru.evtatia.sdk.auth.ui.compose;

import L0.Z_2;
import L0.b0_2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;

public final class ListItemsLambda implements F7.j_2 {
    // Selects which function handles the measured scope.
    public final int classId;
    public final float width;
    public final b0_2 state;

    public ListItemsLambda(float width, b0_2 state, int classId) {
        this.classId = classId;
        this.width = width;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                return ServicesListItem.updateSize$lambda$5(this.width, this.state, (v1.r_2) scope);
            default:
                // Any classId other than 0 casts state to Z_2, so the stored object must be of
                // that type or a ClassCastException follows.
                return ListItemsConstructorKt.updateContentWidth(this.width, (Z_2) this.state, (v1.r_2) scope);
        }
    }
}
