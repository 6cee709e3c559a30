/*
 * Binds a width and a b0_2 value to one of four width helpers. On invoke(p1) it casts p1 to r_2
 * and hands all three over. Id 0 calls measureTextMaxWidth, 1 calls updateHalfWidthInDp, 2 calls
 * updateWidthInDp, and any other id calls updateTextMaxWidth. The helper's result is returned
 * unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import F7.j_2;

import L0.b0_2;

import v1.r_2;

public final class ItemTextLambda implements j_2 {
    // Selects the function called by invoke()
    public final int id;
    public final b0_2 state;
    public final float width;

    /**
     * width comes before state here, the reverse of the field declaration order, and id is last.
     */
    public ItemTextLambda(float width, b0_2 state, int id) {
        this.id = id;
        this.width = width;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.id;
        // A p1 that is not an r_2 throws ClassCastException before any helper runs.
        r_2 innerRowContentBoxMeasurePolicy = (r_2) p1;
        float width = this.width;
        b0_2 mutableState = this.state;
        switch (i) {
            case 0:
                return ItemDataViewKt$ItemTextView$2.measureTextMaxWidth(width, mutableState, innerRowContentBoxMeasurePolicy);
            case 1:
                return ItemDetailProgressViewKt$ItemProgressView$2.updateHalfWidthInDp(width, mutableState, innerRowContentBoxMeasurePolicy);
            case 2:
                return ItemDetailProgressViewKt$ItemProgressView$2.updateWidthInDp(width, mutableState, innerRowContentBoxMeasurePolicy);
            default:
                return ItemDetailSecondaryViewKt$ItemDetailSecondaryView$2.updateTextMaxWidth(width, mutableState, innerRowContentBoxMeasurePolicy);
        }
    }
}
