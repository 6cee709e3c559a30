/*
 * Continuation for AuthService.processText. On resume it stores the result, marks the label and
 * re-enters processText with a null String and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationText extends ContinuationImpl {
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
        return this.owner.processText((String) null, this);
    }

    public OwnerContinuationText(AuthService authService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authService;
    }
}
