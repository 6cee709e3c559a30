/*
 * When resumed, it keeps the incoming result, sets the sign bit of resumeLabel and calls
 * startSession again, passing itself as the continuation.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import x7.c_2;

// Suspension state for RepositoryEmailConfirmInteractor.startSession.
public final class EmailConfirmSuspendContinuation extends c_2 {
    public final RepositoryEmailConfirmInteractor owner;
    public Object result;
    public int resumeLabel;

    public EmailConfirmSuspendContinuation(RepositoryEmailConfirmInteractor owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds only Integer.MIN_VALUE, the flag that marks a resumption, and leaves
        // resumeLabel's other bits unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.startSession(null, this);
    }
}
