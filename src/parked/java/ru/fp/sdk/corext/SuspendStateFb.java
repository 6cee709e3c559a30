/*
 * Continuation for DisplayTracker.removeDisplay. invokeSuspend saves the resume value, sets
 * label's sign bit and calls removeDisplay with this$0, 0 and itself; the literal 0 is passed, not
 * the index field.
 */
package ru.fp.sdk.corext;

public final class SuspendStateFb extends x7.c_2 {
    public int index;
    public i9.c_2 continuation;
    public int label;
    public final DisplayTracker this$0;
    public Object value;
    public DisplayTracker owner;

    public SuspendStateFb(DisplayTracker displayTracker, x7.c_2 continuation) {
        this.this$0 = displayTracker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return DisplayTracker.removeDisplay(this.this$0, 0, this);
    }
}
