/*
 * Declares two continuation-passing authorization calls for a PaymentAuthInput: one plain, and one
 * that also sends a code string.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInput;

public interface PaymentAuthGateway {
    Object authorize(PaymentAuthInput input, Continuation completion);

    Object authorizeWithCode(PaymentAuthInput input, String code, ContinuationImpl completion);
}
