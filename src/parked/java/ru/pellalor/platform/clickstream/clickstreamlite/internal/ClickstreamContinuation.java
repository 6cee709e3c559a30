/*
 * Continuation that, when resumed, stores the value it was given, marks itself as resuming, and
 * calls emit on the captured flow again with a null value and itself as the continuation.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal;

import B0.z0_2;

import v7.Continuation;

import x7.ContinuationImpl;

public final class ClickstreamContinuation extends ContinuationImpl {
    public int label;
    public final z0_2 flow;
    public Object result;

    public ClickstreamContinuation(z0_2 flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
