/*
 * Continuation for AuthRepository.loadWithCode. On resume it stores the result, marks the label
 * and calls loadWithCode again with two nulls and itself.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo;

public final class PaymentAuthStepContinuation extends ContinuationImpl {
    /**
     * Slots the owner can use to keep a PaymentAuthInfo and a string across a suspension.
     */
    public PaymentAuthInfo L$0;
    public String L$1;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadWithCode(null, null, this);
    }

    public PaymentAuthStepContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }
}
