/*
 * Holds the suspended state of SelectViewModel.load between resumptions, keeping one string
 * argument and an int alongside the resumed result.
 */
package ru.evtatia.sdk.auth.select.impl;

import x7.c_2;

public final class LoadContinuation extends c_2 {
    public SelectViewModel spilledOwner;
    public String firstArgument;
    public int intState;
    public Object result;
    public int resumeState;
    public final SelectViewModel owner;

    public LoadContinuation(SelectViewModel selectViewModel, c_2 continuation) {
        super(continuation);
        this.owner = selectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outer01) {
        this.result = outer01;
        // Only the sign bit is set, so the lower state bits survive the re-entry into load with
        // this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
