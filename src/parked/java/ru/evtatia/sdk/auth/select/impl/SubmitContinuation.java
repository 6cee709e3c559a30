/*
 * Holds the suspended state of SelectViewModel.submit between resumptions; only the owner and the
 * resumed result are kept.
 */
package ru.evtatia.sdk.auth.select.impl;

import x7.c_2;

public final class SubmitContinuation extends c_2 {
    public SelectViewModel spilledOwner;
    public Object result;
    public int resumeState;
    public final SelectViewModel owner;

    public SubmitContinuation(SelectViewModel selectViewModel, c_2 continuation) {
        super(continuation);
        this.owner = selectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outer01) {
        this.result = outer01;
        // Setting the sign bit marks the resumption, and submit is re-entered with this
        // continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.submit(null, null, this);
    }
}
