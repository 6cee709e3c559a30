/*
 * Wraps one SbpConfirmationViewModel as a one-argument function over RuntimeViewModelDependencies.
 * The kind fixed at construction decides whether invoking it builds the logic or the effects.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

public final class SbpDependencyMapper implements Function1 {
    public final int kind;
    public final SbpConfirmationViewModel owner;

    public SbpDependencyMapper(SbpConfirmationViewModel sbpConfirmationViewModel, int kind) {
        this.kind = kind;
        this.owner = sbpConfirmationViewModel;
    }

    @Override
    public Object invoke(Object dependencies) {
        // kind selects which of the merged lambda bodies runs
        switch (this.kind) {
            case 0:
                return SbpConfirmationViewModel.createLogic(this.owner, (RuntimeViewModelDependencies) dependencies);
            // Every kind except 0 falls through to effects, so 1, 7 or -1 all end here.
            default:
                return SbpConfirmationViewModel.createEffects(this.owner, (RuntimeViewModelDependencies) dependencies);
        }
    }
}
