/*
 * Keeps a lock and the resumed result for StepHandler.handleNext across a suspension. On resume it
 * sets the label's sign bit and calls handleNext again with this continuation.
 */
package ru.fp.sdk.corext;

public final class StepHandlerContinuation extends x7.c_2 {
    public i9.a_2 lock;
    public Object result;
    public int label;
    public StepHandler handler;
    public final StepHandler owner;

    public StepHandlerContinuation(StepHandler stepHandler, x7.c_2 continuance) {
        super(continuance);
        this.owner = stepHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleNext(this);
    }
}
