/*
 * Resume state for EventDispatcher.handleEvent, with data, flow, owner and value slots that
 * handleEvent can fill across a suspension. On resume, invokeSuspend stores the result in data,
 * sets label's top bit and re-enters handleEvent with a null argument and itself.
 */
package ru.fp.sdk.corext;

public final class TransferContinuation extends x7.c_2 {
    public Object data;
    public int label;
    public i9.c_2 flow;
    public Object owner;
    public Object value;
    public final EventDispatcher repository;

    public TransferContinuation(EventDispatcher repository, v7.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.handleEvent(null, this);
    }
}
