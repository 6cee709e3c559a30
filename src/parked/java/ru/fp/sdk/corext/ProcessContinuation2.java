package ru.fp.sdk.corext;

import coroutinesupport.SuspendContinuation;
import intrinsics.SuspensionState;

public final class ProcessContinuation2 extends SuspendContinuation {
    public SuspendAction processor2;
    public Object result;
    public final SuspendAction processor;
    public int label;

    public ProcessContinuation2(SuspendAction action, SuspendContinuation continuation) {
        super(continuation);
        this.processor = action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This is called only for its effect. The continuation always reports itself suspended,
        // and resuming it again re-enters process.
        this.processor.process(this);
        return SuspensionState.COROUTINE_SUSPENDED;
    }
}
