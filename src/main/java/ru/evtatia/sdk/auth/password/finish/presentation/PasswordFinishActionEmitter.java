/*
 * A two-argument suspend lambda that sends a PasswordFinishProcessAction, carrying the process
 * type of the captured password-finish route, to the captured RuntimeViewModel. invoke builds a
 * fresh instance through create and runs invokeSuspend on it with Unit, so every call works on its
 * own copy and ignores the incoming value. The body has no suspension point, so it finishes in one
 * step and returns Unit.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.auth.password.finish.PasswordFinishProcessAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PasswordFinishActionEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured route; create copies it unchanged into each new instance.
     */
    public final AuthRoute.PasswordFinish $finishRoute;
    public final RuntimeViewModel $viewModel;

    public PasswordFinishActionEmitter(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordFinish passwordFinish, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = runtimeViewModel;
        this.$finishRoute = passwordFinish;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PasswordFinishActionEmitter(this.$viewModel, this.$finishRoute, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If result holds a failure, this rethrows it and the action is never sent.
        ResultKt.throwOnFailure(result);
        // The process type is read from the route at the moment the body runs, not when the lambda
        // is built.
        this.$viewModel.handleAction(new PasswordFinishProcessAction(this.$finishRoute.getProcessType()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PasswordFinishActionEmitter) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
