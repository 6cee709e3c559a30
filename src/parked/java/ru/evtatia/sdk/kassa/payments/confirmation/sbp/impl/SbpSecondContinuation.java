/*
 * Holds the resume point of a suspended PasswordCreateState.updateState call. When resumed, it
 * records the delivered value and re-enters updateState with itself as the continuation.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SbpSecondContinuation extends ContinuationImpl {
    /**
     * Resume point; OR-ing in the sign bit turns 1 into -2147483647 while the low bits keep the 1.
     */
    public int label;
    public Object result;
    public final PasswordCreateState source;

    public SbpSecondContinuation(PasswordCreateState passwordCreateState, ContinuationImpl continuation) {
        super(continuation);
        this.source = passwordCreateState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.source.updateState(null, this);
    }
}
