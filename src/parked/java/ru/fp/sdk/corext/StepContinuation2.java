/*
 * Keeps the resumed value for SuspendStep.execute across a suspension. On resume it sets the
 * label's sign bit and re-enters execute with this continuation.
 */
package ru.fp.sdk.corext;

public final class StepContinuation2 extends x7.c_2 {
    public Object value;
    public int label;
    public SuspendStep step;
    public final SuspendStep owner;

    public StepContinuation2(SuspendStep suspendStep, x7.c_2 continuance) {
        super(continuance);
        this.owner = suspendStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
