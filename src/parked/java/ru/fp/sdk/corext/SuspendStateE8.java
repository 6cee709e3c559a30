/*
 * Continuation for SuspendAction.execute. invokeSuspend saves the resume value, sets label's sign
 * bit and calls execute on the held action with itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateE8 extends x7.c_2 {
    public Object value;
    public int label;
    public final SuspendAction action;
    public SuspendAction owner;

    public SuspendStateE8(SuspendAction suspendAction, x7.c_2 continuation) {
        this.action = suspendAction;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.action.execute(this);
    }
}
