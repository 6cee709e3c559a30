/*
 * Holds the suspended state of SelectViewModel.select between resumptions, with two string
 * arguments and an int kept in the spilled fields.
 */
package ru.evtatia.sdk.auth.select.impl;

import x7.c_2;

public final class SelectContinuation extends c_2 {
    public SelectViewModel spilledOwner;
    public String firstArgument;
    public String secondArgument;
    public int intState;
    public Object result;
    public int resumeState;
    public final SelectViewModel owner;

    public SelectContinuation(SelectViewModel selectViewModel, c_2 continuation) {
        super(continuation);
        this.owner = selectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outer01) {
        this.result = outer01;
        // Setting the sign bit flags the resumption while keeping the lower bits; select is then
        // re-entered with this object.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.select(null, null, this);
    }
}
