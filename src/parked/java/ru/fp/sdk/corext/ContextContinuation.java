/*
 * Resume state for the suspending ContextHandler.handle. Besides the result and label it holds
 * key, context, scope and owner slots that handle can fill across suspension. On resume,
 * invokeSuspend stores the result, sets label's top bit and calls handle again with itself.
 */
package ru.fp.sdk.corext;

import android.content.Context;

public final class ContextContinuation extends x7.c_2 {
    public String key;
    public Context context;
    public i9.a_2 scope;
    public Object result;
    public int label;
    public ContextHandler owner;
    public final ContextHandler owner2;

    public ContextContinuation(ContextHandler owner, x7.c_2 continuation) {
        super(continuation);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ContextHandler.handle(this.owner2, this);
    }
}
