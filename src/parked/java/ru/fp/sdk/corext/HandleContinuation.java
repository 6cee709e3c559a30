/*
 * Resume frame for SuspendHandler.handle: invokeSuspend records the resumed value, sets the sign
 * bit of label and calls handle with a null argument and this frame.
 */
package ru.fp.sdk.corext;

import coroutinesupport.SuspendContinuation;

public final class HandleContinuation extends SuspendContinuation {
    public final SuspendHandler this$0;
    public Object result;
    public int label;

    public HandleContinuation(SuspendHandler handler, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handle(null, this);
    }
}
