/*
 * Resume state for the collector's suspending emit. On resume, invokeSuspend stores the result,
 * sets the top bit of label and re-enters emit with a null value and itself as the continuation.
 */
package ru.fp.sdk.corext;

public final class EmitContinuation extends x7.c_2 {
    public Object result;
    public int label;
    public final H2.u_2 collector;

    public EmitContinuation(H2.u_2 collector, v7.c_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
