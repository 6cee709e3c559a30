/*
 * Keeps the resume point of a suspended PasswordCreateState.loadState call. invokeSuspend stores
 * the delivered value, flags the label and calls loadState again with this object.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SbpStateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PasswordCreateState source;
    /**
     * Not assigned in this class; it is a public mutable slot where loadState can keep a
     * PasswordCreateState across suspension.
     */
    public PasswordCreateState poller;

    public SbpStateContinuation(PasswordCreateState passwordCreateState, ContinuationImpl continuation) {
        super(continuation);
        this.source = passwordCreateState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.source.loadState(null, this);
    }
}
