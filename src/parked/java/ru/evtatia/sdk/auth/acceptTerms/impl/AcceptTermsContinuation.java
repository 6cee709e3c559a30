/*
 * Continuation for a suspended acceptTerms call on its owner: when resumed, it stores the value it
 * was given, marks itself as resuming and calls acceptTerms again with itself.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl;

import x7.ContinuationImpl;

public final class AcceptTermsContinuation extends ContinuationImpl {
    public String processType;
    public PasswordCreateFields state;
    public final PasswordCreateFields owner;
    public int flags;
    public int label;
    public Object result;

    public AcceptTermsContinuation(PasswordCreateFields owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.flags |= Integer.MIN_VALUE;
        // The first argument is null on every resumption; passing this continuation is what lets
        // the call pick up from its saved state.
        return owner.acceptTerms(null, this);
    }
}
