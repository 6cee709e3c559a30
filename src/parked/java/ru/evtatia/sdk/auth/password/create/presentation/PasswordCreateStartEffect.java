/*
 * Runs a coroutine body that sends one PasswordCreateAction, built from the route's process type,
 * to the captured RuntimeViewModel. create and invoke both ignore their first argument and build a
 * fresh instance from the captured model and route. invoke then runs invokeSuspend straight away.
 * Nothing suspends, so the action is dispatched within the call itself and Unit is returned.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.password.create.PasswordCreateAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PasswordCreateStartEffect extends SuspendLambda implements Function2 {
    public final RuntimeViewModel $model;
    public final AuthRoute.PasswordCreate $route;

    public PasswordCreateStartEffect(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordCreate passwordCreate, Continuation continuation) {
        super(2, continuation);
        this.$model = runtimeViewModel;
        this.$route = passwordCreate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordCreateStartEffect(this.$model, this.$route, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation2 = (Continuation) obj2;
        return new PasswordCreateStartEffect(this.$model, this.$route, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The process type is read from the route when the effect runs, not when it is
        // constructed.
        this.$model.handleAction(new PasswordCreateAction(this.$route.getProcessType()));
        return Unit.INSTANCE;
    }
}
