/*
 * Continuation for AuthCoordinator.runFirstStep. On resume it records the result and re-enters
 * runFirstStep with itself, passing null and false for the other arguments.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthFirstStepContinuation extends ContinuationImpl {
    /**
     * Public slots the owner can use to hold a flag and a reference across a suspension.
     */
    public boolean Z$0;
    public AuthCoordinator L$0;
    public Object result;
    public int label;
    public final AuthCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runFirstStep(null, false, this);
    }

    public AuthFirstStepContinuation(AuthCoordinator authCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authCoordinator;
    }
}
