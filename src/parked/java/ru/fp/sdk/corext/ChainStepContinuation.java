/*
 * Suspension frame for ChainStep.sendRequest. invokeSuspend stores the resumed value, sets the
 * sign bit of label, then calls sendRequest again with null and itself.
 */
package ru.fp.sdk.corext;

public final class ChainStepContinuation extends x7.c_2 {
    public ChainStep L$0;
    public int label;
    public Object result;
    public final ChainStep this$0;

    public ChainStepContinuation(ChainStep chainStep, x7.c_2 continuation) {
        super(continuation);
        this.this$0 = chainStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendRequest(null, this);
    }
}
