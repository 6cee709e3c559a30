/*
 * Coroutine body that, when run, hands one AcceptTermsAction to the view model, built from the
 * process type of the route it was created with. create copies the captured model and route into a
 * fresh instance, and invoke builds that instance and runs its body at once with Unit as the
 * resumed value. The body makes no suspending call, so it always finishes in one step and returns
 * Unit.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class AcceptTermsActionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RuntimeViewModel model;
    public final AuthRoute.AcceptTerms route;

    public AcceptTermsActionEffect(RuntimeViewModel runtimeViewModel, AuthRoute.AcceptTerms acceptTerms, Continuation continuation) {
        // Arity 2 matches the two arguments invoke takes, the scope and the continuation.
        super(2, continuation);
        this.model = runtimeViewModel;
        this.route = acceptTerms;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored; only the captured model and route carry over to the new
        // instance.
        return new AcceptTermsActionEffect(this.model, this.route, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw before anything runs.
        return ((AcceptTermsActionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no action is sent in that case.
        ResultKt.throwOnFailure(result);
        // A new action object is built on every run, carrying the route's process type.
        this.model.handleAction(new AcceptTermsAction(this.route.getProcessType()));
        return Unit.INSTANCE;
    }
}
