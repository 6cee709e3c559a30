/*
 * On resume, it stores the incoming result, sets the sign bit of resumeLabel and calls confirmCode
 * again, passing itself as the continuation.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import x7.c_2;

// Suspension state for RepositoryEmailConfirmInteractor.confirmCode.
public final class EmailConfirmResumeContinuation extends c_2 {
    public int label;
    public final RepositoryEmailConfirmInteractor owner;
    public Object result;
    public int resumeLabel;

    public EmailConfirmResumeContinuation(RepositoryEmailConfirmInteractor owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR adds only Integer.MIN_VALUE and keeps resumeLabel's other bits; that flag marks
        // the call as a resumption.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.confirmCode(null, null, 0, this);
    }
}
