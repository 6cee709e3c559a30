package ru.evtatia.sdk.auth.email.enter.presentation;

import r7.D_2;

import ru.evtatia.sdk.auth.email.enter.ProcessTypeAction;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Coroutine body that sends the route's process type to the view model once.
 */
public final class HandleProcessTypeAction extends x7.i_2 implements F7.m_2 {
    public final AuthRoute.EmailEnter route;
    public final RuntimeViewModel viewModel;

    public HandleProcessTypeAction(RuntimeViewModel viewModel, AuthRoute.EmailEnter route, v7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.route = route;
    }

    /**
     * The value argument is ignored, since a fresh instance needs only the view model and route.
     */
    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        return new HandleProcessTypeAction(this.viewModel, this.route, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body on a new instance and returns D_2.a whatever invokeSuspend gives back.
        HandleProcessTypeAction action = (HandleProcessTypeAction) create(scope, (v7.c_2) continuation);
        D_2 unit = D_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        // Dispatches directly without suspending.
        this.viewModel.handleAction(new ProcessTypeAction(this.route.getProcessType()));
        return D_2.a;
    }
}
