/*
 * Continuation for CallModeMonitor.refreshCache. invokeSuspend saves the resume value, sets
 * label's sign bit and calls refreshCache with this$0 and itself, returning its result unchanged.
 */
package ru.fp.sdk.corext;

public final class SuspendStateD5 extends x7.c_2 {
    public i9.c_2 continuation;
    public int label;
    public final CallModeMonitor this$0;
    public Object value;
    public CounterState counter;
    public CallModeMonitor owner;

    public SuspendStateD5(CallModeMonitor callModeMonitor, v7.c_2 continuation) {
        this.this$0 = callModeMonitor;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return CallModeMonitor.refreshCache(this.this$0, this);
    }
}
