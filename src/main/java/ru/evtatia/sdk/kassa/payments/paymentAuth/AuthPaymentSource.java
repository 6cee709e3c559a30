/*
 * Declares a continuation-passing authorization request that takes a digits-only flag and a
 * payment amount.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public interface AuthPaymentSource {

    Object requestAuth(boolean digitsOnly, Amount amount, Continuation completion);
}
