/*
 * Resume frame for FlowEmitter.emit: invokeSuspend stores the resumed value in result, sets the
 * sign bit of label, and calls emit again with a null value and this frame.
 */
package ru.fp.sdk.corext;

import collectors.FlowEmitter;
import continuations.ContinuationHandle;
import coroutinesupport.SuspendContinuation;

public final class EmitContinuation3 extends SuspendContinuation {
    public final FlowEmitter this$0;
    public Object result;
    public int label;

    public EmitContinuation3(FlowEmitter emitter, ContinuationHandle continuation) {
        super(continuation);
        this.this$0 = emitter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
