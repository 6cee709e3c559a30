package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ru.evtatia.sdk.kassa.payments.http.PaymentsApi;

/** Unbinds a saved card on the payments server. */
public final class UnbindCardRepositoryImpl implements UnbindCardRepository {
    private final PaymentsApi api;

    public UnbindCardRepositoryImpl(PaymentsApi api) {
        this.api = api;
    }

    @Override
    public Object unbindCard(String token, ContinuationImpl completion) {
        return api.unbindCard(Collections.singletonMap("token", token), completion);
    }

    /** unbindCard for a suspending caller, whose continuation is its ContinuationImpl frame. */
    static Object unbindCard(UnbindCardRepository repository, String token, Continuation completion) {
        return repository.unbindCard(token, (ContinuationImpl) completion);
    }
}
