/*
 * A two-argument suspend lambda that sends a PhoneConfirmProcessAction, built from the process
 * type of the captured phone-confirm route, to the captured RuntimeViewModel. invoke ignores its
 * value argument, makes a fresh instance through create and runs invokeSuspend on it with Unit.
 * The body never suspends, so each call hands over exactly one action and returns Unit.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmProcessAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PhoneConfirmActionEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured route, copied as is into every instance that create makes.
     */
    public final AuthRoute.PhoneConfirm $confirmRoute;
    public final RuntimeViewModel $viewModel;

    public PhoneConfirmActionEmitter(RuntimeViewModel runtimeViewModel, AuthRoute.PhoneConfirm phoneConfirm, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = runtimeViewModel;
        this.$confirmRoute = phoneConfirm;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhoneConfirmActionEmitter(this.$viewModel, this.$confirmRoute, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so handleAction is skipped in that case.
        ResultKt.throwOnFailure(result);
        this.$viewModel.handleAction(new PhoneConfirmProcessAction(this.$confirmRoute.getProcessType()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PhoneConfirmActionEmitter) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
