/*
 * Continuation for AuthRepository.load. When resumed it stores the result, marks the label and
 * calls load again with a null argument and itself as the continuation.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInfo;

public final class AuthInfoContinuation extends ContinuationImpl {
    /**
     * Slot for a PaymentAuthInfo the owner can keep across a suspension.
     */
    public PaymentAuthInfo L$0;
    public Object result;
    public int label;
    public final AuthRepository this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }

    public AuthInfoContinuation(AuthRepository authRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authRepository;
    }
}
