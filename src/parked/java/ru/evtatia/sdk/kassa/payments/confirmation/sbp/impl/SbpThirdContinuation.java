/*
 * Carries the resume point of a suspended SbpConfirmationInteractor.loadStatus call. When resumed,
 * it saves the delivered value in result and re-enters loadStatus on the same interactor, passing
 * null and itself.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SbpThirdContinuation extends ContinuationImpl {
    /**
     * Resume point; OR-ing in the sign bit maps 2 to -2147483646.
     */
    public int label;
    public Object result;
    public final SbpConfirmationInteractor owner;

    public SbpThirdContinuation(SbpConfirmationInteractor sbpConfirmationInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sbpConfirmationInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStatus(null, this);
    }
}
