/*
 * Suspension frame for FlowStepper.step. invokeSuspend stores the resumed value, sets the sign bit
 * of label, then calls step again with itself.
 */
package ru.fp.sdk.corext;

public final class FlowStepperContinuation extends x7.c_2 {
    public FlowStepper L$0;
    public int label;
    public Object result;
    public final FlowStepper this$0;

    public FlowStepperContinuation(FlowStepper stepper, x7.c_2 continuation) {
        super(continuation);
        this.this$0 = stepper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.step(this);
    }
}
