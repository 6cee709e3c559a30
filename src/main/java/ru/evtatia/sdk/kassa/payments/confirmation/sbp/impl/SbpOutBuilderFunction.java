/*
 * Wraps one SbpConfirmationOutputs as a function over Out.Builder. Invoking it hands the owner and
 * the builder to the primary or the secondary output routine, chosen by kind.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class SbpOutBuilderFunction implements Function1 {
    public final int kind;
    public final SbpConfirmationOutputs owner;

    public SbpOutBuilderFunction(SbpConfirmationOutputs sbpConfirmationOutputs, int kind) {
        this.kind = kind;
        this.owner = sbpConfirmationOutputs;
    }

    @Override
    public Object invoke(Object obj) {
        // kind selects which of the merged lambda bodies runs
        switch (this.kind) {
            case 0:
                return SbpConfirmationOutputs.buildPrimaryOutput(this.owner, (Out.Builder) obj);
            // Only kind 0 gets the primary output; every other value, not just 1, builds the
            // secondary one.
            default:
                return SbpConfirmationOutputs.buildSecondaryOutput(this.owner, (Out.Builder) obj);
        }
    }
}
