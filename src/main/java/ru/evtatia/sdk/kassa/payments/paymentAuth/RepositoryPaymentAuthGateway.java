package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthInput;

/** The gateway over the repository; a code is checked against the authorisation it started last. */
public final class RepositoryPaymentAuthGateway implements PaymentAuthGateway {
    private final AuthRepository repository;

    public RepositoryPaymentAuthGateway(AuthRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object authorize(PaymentAuthInput input, Continuation completion) {
        return repository.load(input, completion);
    }

    @Override
    public Object authorizeWithCode(PaymentAuthInput input, String code, ContinuationImpl completion) {
        return repository.loadWithCode(repository.getInfo(), code, completion);
    }

    /** authorizeWithCode for a suspending caller, whose continuation is its ContinuationImpl frame. */
    static Object authorizeWithCode(PaymentAuthGateway gateway, PaymentAuthInput input, String code, Continuation completion) {
        return gateway.authorizeWithCode(input, code, (ContinuationImpl) completion);
    }
}
