/*
 * Continuation for AuthService.process. On resume it stores the result, marks the label and calls
 * process again with itself as the only argument.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationPlain extends ContinuationImpl {
    /**
     * Holds the value or failure of the last resume for process to read.
     */
    public Object result;
    public int label;
    public final AuthService owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }

    public OwnerContinuationPlain(AuthService authService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authService;
    }
}
