/*
 * Runs a suspend lambda of two arguments. It posts a ShowAuthAction built from the captured amount
 * and digitsOnly flag to the captured view model, then returns Unit; nothing in the body suspends.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Same behaviour as AuthActionCoroutine, except the ignored argument must be a CoroutineScope.
 */
public final class AuthActionFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $digitsOnly;

    public final RuntimeViewModel $this_handle;

    public final Amount $amount;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthActionFlowCoroutine(this.$this_handle, this.$digitsOnly, this.$amount, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A non-null first argument that is not a CoroutineScope fails the cast before create
        // runs. The scope itself is then dropped, and the new copy receives only the captured
        // fields plus the continuation.
        return ((AuthActionFlowCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed as the resume value is rethrown here, before the action is sent.
        kotlin.ResultKt.throwOnFailure(obj);

        this.$this_handle.handleAction(new ShowAuthAction(this.$amount, this.$digitsOnly));
        return Unit.INSTANCE;
    }

    public AuthActionFlowCoroutine(RuntimeViewModel runtimeViewModel, boolean z, Amount amount, Continuation continuation) {
        // Arity 2 matches the Function2 shape that invoke implements.
        super(2, continuation);
        this.$this_handle = runtimeViewModel;
        this.$digitsOnly = z;
        this.$amount = amount;
    }
}
