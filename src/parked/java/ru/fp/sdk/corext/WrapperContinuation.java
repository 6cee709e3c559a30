/*
 * Resume state for AuthRequestSender.refreshConfig. On resume, invokeSuspend keeps the resumed
 * value in data, sets label's top bit and calls refreshConfig again for the same source, passing
 * itself as the continuation.
 */
package ru.fp.sdk.corext;

public final class WrapperContinuation extends x7.c_2 {

    public Object data;
    public int label;
    public AuthRequestSender owner;
    public final AuthRequestSender source;

    public WrapperContinuation(AuthRequestSender source, x7.c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthRequestSender.refreshConfig(this.source, this);
    }
}
