/*
 * Resume frame for StateSource.awaitState: invokeSuspend saves the resumed value, sets the sign
 * bit of label and calls awaitState with this frame. The flow and state fields are never assigned
 * in this class.
 */
package ru.fp.sdk.corext;

import continuations.ContinuationHandle;
import coroutinesupport.SuspendContinuation;
import suspension.Continuation2;

public final class StateContinuation3 extends SuspendContinuation {
    public Continuation2 flow;
    public Object result;
    public RequestState state;
    public int label;
    public final StateSource source;

    public StateContinuation3(StateSource stateSource, ContinuationHandle continuation) {
        super(continuation);
        this.source = stateSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitState(this);
    }
}
