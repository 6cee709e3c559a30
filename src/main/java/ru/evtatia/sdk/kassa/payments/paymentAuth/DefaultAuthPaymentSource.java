/*
 * Answers authorization requests immediately, returning the result directly instead of suspending.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.AuthLimits;
import ru.evtatia.sdk.kassa.payments.model.AuthSessionState;

public final class DefaultAuthPaymentSource implements AuthPaymentSource {
    public DefaultAuthPaymentSource() {
    }

    @Override // ru.evtatia.sdk.kassa.payments.paymentAuth.AuthPaymentSource
    public final Object requestAuth(boolean digitsOnly, Amount amount, Continuation completion) {
        // always answers with the same fixed limits
        return new AuthSessionState(new AuthLimits(15, 4, new Integer(3), new Integer(3)));
    }
}
