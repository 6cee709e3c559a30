/*
 * Wraps one call in a Kotlin suspend lambda of two arguments. When invoked, it builds a fresh copy
 * that carries the captured view model, flag and amount, then runs the body. The body posts a
 * ShowAuthAction to the view model and returns Unit without suspending.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class AuthActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $digitsOnly;

    public final RuntimeViewModel $this_handle;

    public final Amount $amount;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthActionCoroutine(this.$this_handle, this.$digitsOnly, this.$amount, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to Throwable, but create ignores it, so only the three
        // captured fields reach the new instance; each invoke works on its own copy.
        return ((AuthActionCoroutine) create((Throwable) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resume value is a failed Result, so handleAction is skipped in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);

        this.$this_handle.handleAction(new ShowAuthAction(this.$amount, this.$digitsOnly));
        return Unit.INSTANCE;
    }

    public AuthActionCoroutine(RuntimeViewModel runtimeViewModel, boolean z, Amount amount, Continuation continuation) {
        super(2, continuation);
        this.$this_handle = runtimeViewModel;
        this.$digitsOnly = z;
        this.$amount = amount;
    }
}
