/*
 * Continuation that saves the resume value, sets label's sign bit and re-enters emit on the held
 * flow with a null value and itself.
 */
package ru.fp.sdk.corext;

public final class FlowEmitContinuation extends x7.c_2 {
    public final H2.u_2 flow;
    public int label;
    public Object value;

    public FlowEmitContinuation(H2.u_2 u_2, v7.c_2 continuation) {
        this.flow = u_2;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
