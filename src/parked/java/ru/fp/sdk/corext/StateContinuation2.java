/*
 * Holds the saved state of a suspended StateHandler.handle call, namely request, flow, label and
 * the resume result, and on resumption records the result and hands itself back to handle.
 */
package ru.fp.sdk.corext;

import i9.c_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public Request request;
    public Object result;
    public int label;
    public c_2 flow;
    public final StateHandler owner;

    public StateContinuation2(StateHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Setting the sign bit of label tells handle, by the Kotlin continuation convention, that
        // this call is a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return owner.handle(this);
    }
}
