/*
 * Resume state for PhoneStateMonitor.fetch, with data and state slots that fetch can keep across a
 * suspension. On resume, invokeSuspend stores the result, sets label's top bit and calls fetch
 * again for the same owner with itself.
 */
package ru.fp.sdk.corext;

public final class FetchContinuation extends x7.c_2 {

    public Object result;
    public int label;
    public Object data;
    public i9.c_2 mutableState;
    public final PhoneStateMonitor owner;

    public FetchContinuation(PhoneStateMonitor owner, v7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PhoneStateMonitor.fetch(this.owner, this);
    }
}
