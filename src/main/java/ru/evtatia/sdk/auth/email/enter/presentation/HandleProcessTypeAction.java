/*
 * Wraps a one-shot coroutine body that asks the captured RuntimeViewModel to handle a
 * SendAnalyticsForScreen action built from the route's process type. The view model and route are
 * fixed at construction, and create copies them into each fresh instance. invoke builds that
 * instance and runs its body at once. The body never suspends, so it completes within the same
 * call.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.email.enter.SendAnalyticsForScreen;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class HandleProcessTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthRoute.EmailEnter route;
    public final RuntimeViewModel viewModel;

    public HandleProcessTypeAction(RuntimeViewModel viewModel, AuthRoute.EmailEnter route, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.route = route;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored, because this body needs only the captured view model and
        // route.
        return new HandleProcessTypeAction(this.viewModel, this.route, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is used only to build a fresh instance through create. The result of
        // invokeSuspend is discarded, and Unit is returned either way.
        HandleProcessTypeAction action = (HandleProcessTypeAction) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumed result is rethrown here, before any analytics action is
        // dispatched.
        ResultKt.throwOnFailure(result);
        this.viewModel.handleAction(new SendAnalyticsForScreen(this.route.getProcessType()));
        return Unit.INSTANCE;
    }
}
