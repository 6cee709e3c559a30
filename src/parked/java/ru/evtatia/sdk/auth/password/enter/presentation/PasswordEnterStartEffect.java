/*
 * Runs a coroutine body that sends one PasswordEnterAction, built from the route's process type,
 * to the captured RuntimeViewModel. create and invoke ignore their first argument and build a new
 * instance from the same model and route. invoke runs invokeSuspend on it immediately.
 * invokeSuspend never suspends, so handleAction has run by the time invoke returns Unit.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PasswordEnterStartEffect extends SuspendLambda implements Function2 {
    public final RuntimeViewModel $model;
    public final AuthRoute.PasswordEnter $route;

    public PasswordEnterStartEffect(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordEnter passwordEnter, Continuation continuation) {
        super(2, continuation);
        this.$model = runtimeViewModel;
        this.$route = passwordEnter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PasswordEnterStartEffect(this.$model, this.$route, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation2 = (Continuation) obj2;
        return new PasswordEnterStartEffect(this.$model, this.$route, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, so no action is sent in that case.
        ResultKt.throwOnFailure(obj);
        // The process type is read from the route at run time rather than captured at
        // construction.
        this.$model.handleAction(new PasswordEnterAction(this.$route.getProcessType()));
        return Unit.INSTANCE;
    }
}
