/*
 * Continuation for ReceiverController.updateState. invokeSuspend saves the resume value in result,
 * sets the sign bit of resultState rather than a field named label, and calls updateState with the
 * loader, null and itself.
 */
package ru.fp.sdk.corext;

public final class SuspendStateCa extends x7.c_2 {
    public CacheEntry cacheEntry;
    public i9.c_2 continuation;
    public final ReceiverController loader;
    public Object result;
    public int resultState;
    public ReceiverController owner;

    public SuspendStateCa(ReceiverController receiverController, x7.c_2 continuation) {
        this.loader = receiverController;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return ReceiverController.updateState(this.loader, null, this);
    }
}
