/*
 * Continuation for LocationTracker.load. invokeSuspend saves the resume value, sets label's sign
 * bit and calls load on this$0 with itself, returning its result.
 */
package ru.fp.sdk.corext;

public final class SuspendStateE7 extends x7.c_2 {
    public i9.c_2 continuation;
    public TrackerState tracker;
    public int label;
    public final LocationTracker this$0;
    public Object value;

    public SuspendStateE7(LocationTracker locationTracker, v7.c_2 continuation) {
        this.this$0 = locationTracker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
