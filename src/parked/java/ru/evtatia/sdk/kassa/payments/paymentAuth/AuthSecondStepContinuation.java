/*
 * Continuation for AuthStepCoordinator.runSecondStep. On resume it saves the result, marks the
 * label and calls runSecondStep with itself first, then null and false.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthSecondStepContinuation extends ContinuationImpl {
    /**
     * Slots the owner can use to keep a flag and a coordinator reference across a suspension.
     */
    public boolean Z$0;
    public AuthStepCoordinator L$0;
    public Object result;
    public int label;
    public final AuthStepCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runSecondStep(this, null, false);
    }

    public AuthSecondStepContinuation(AuthStepCoordinator authStepCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authStepCoordinator;
    }
}
