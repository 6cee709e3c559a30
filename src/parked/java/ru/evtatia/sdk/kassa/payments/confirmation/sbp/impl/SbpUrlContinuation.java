/*
 * Carries the resume point of a suspended SbpConfirmationInteractor.resolveUrl call. Once a value
 * is delivered, it re-enters resolveUrl with both leading arguments null and itself as the
 * continuation.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SbpUrlContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SbpConfirmationInteractor owner;
    /**
     * Not set here; it is a mutable slot where resolveUrl can keep a URL string across suspension.
     */
    public String url;

    public SbpUrlContinuation(SbpConfirmationInteractor sbpConfirmationInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sbpConfirmationInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveUrl(null, null, this);
    }
}
