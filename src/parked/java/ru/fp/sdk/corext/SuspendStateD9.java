/*
 * Continuation for ConnectivityObserver.registerReceiverAndUpdate. invokeSuspend saves the resume
 * value, sets label's sign bit and calls that method with this$0 and itself, returning its result.
 */
package ru.fp.sdk.corext;

public final class SuspendStateD9 extends x7.c_2 {
    public i9.c_2 continuation;
    public int label;
    public final ConnectivityObserver this$0;
    public Object value;
    public ConnectivityObserver owner;

    public SuspendStateD9(ConnectivityObserver connectivityObserver, v7.c_2 continuation) {
        this.this$0 = connectivityObserver;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ConnectivityObserver.registerReceiverAndUpdate(this.this$0, this);
    }
}
