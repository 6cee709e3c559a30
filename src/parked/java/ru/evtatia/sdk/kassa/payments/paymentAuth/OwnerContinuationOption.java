/*
 * Continuation for AuthService.processWithOption. On resume it stores the result, marks the label
 * and re-enters processWithOption with itself first, then null and false.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationOption extends ContinuationImpl {
    /**
     * Holds the value or failure of the last resume.
     */
    public Object result;
    public int label;
    public final AuthService owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.processWithOption(this, null, false);
    }

    public OwnerContinuationOption(AuthService authService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authService;
    }
}
