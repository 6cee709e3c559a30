/*
 * Continuation for AuthService.processFlagged. On resume it stores the result, marks the label and
 * re-enters processFlagged with false, null and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationFlagged extends ContinuationImpl {
    /**
     * Slot the owner can use to keep an AuthService reference across a suspension.
     */
    public AuthService L$0;
    public Object result;
    public int label;
    public final AuthService owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.processFlagged(false, null, this);
    }

    public OwnerContinuationFlagged(AuthService authService, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authService;
    }
}
