/*
 * Continuation for AuthService.processPair. On resume it stores the result, marks the label and
 * re-enters processPair with two nulls and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationPair extends ContinuationImpl {
    /**
     * Slots the owner can use to keep a service reference and a string across a suspension.
     */
    public AuthService L$0;
    public String L$1;
    public Object result;
    public int label;
    public final AuthService owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPair(null, null, this);
    }

    public OwnerContinuationPair(AuthService authService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authService;
    }
}
