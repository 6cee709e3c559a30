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
        // The result of process is returned as is: either a value or the suspension marker,
        // and resuming it again re-enters process.
        return this.processor.process(this);
    }
}
