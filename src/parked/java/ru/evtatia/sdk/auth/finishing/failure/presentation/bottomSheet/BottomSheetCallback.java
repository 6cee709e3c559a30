/*
 * Adapts the confirm and cancel handlers into a no-argument callback; invoke passes both to one
 * BottomSheetType click handler and returns its result.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet;

import kotlin.jvm.functions.Function0;

// Callback that runs one of the bottom sheet handlers, chosen by variant
public final class BottomSheetCallback implements Function0 {
    public final int variant;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public BottomSheetCallback(int variant, Function0 onConfirm, Function0 onCancel) {
        this.variant = variant;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks the primary click; every other value, negative ones included, picks the
        // secondary.
        switch (this.variant) {
            case 0:
                return BottomSheetType.onPrimaryClick(this.onConfirm, this.onCancel);
            default:
                return BottomSheetType.onSecondaryClick(this.onConfirm, this.onCancel);
        }
    }
}
