/*
 * Continuation for SessionRefresher.refresh, with slots for a counter and a result holder.
 * invokeSuspend saves the resume value, sets label's sign bit and calls refresh with this$0 and
 * itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateD1 extends x7.c_2 {
    public Object value;
    public int label;
    public final SessionRefresher this$0;
    public CounterState counter;
    public SessionRefresher owner;
    public ResultHolder holder;
    public i9.a_2 continuation;

    public SuspendStateD1(SessionRefresher sessionRefresher, v7.c_2 continuation) {
        this.this$0 = sessionRefresher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionRefresher.refresh(this.this$0, this);
    }
}
