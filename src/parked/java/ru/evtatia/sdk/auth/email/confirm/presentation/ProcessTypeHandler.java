/*
 * Suspend block that reads the process type from the captured EmailConfirm route and hands a
 * ConfirmActionFactory built from it to the view model's handleAction. It completes without
 * suspending. create and invoke each build a fresh instance bound to the given continuation and
 * ignore the first argument.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import r7.D_2;

import ru.evtatia.sdk.auth.email.confirm.ConfirmActionFactory;
import ru.evtatia.sdk.auth.router.AuthRoute$EmailConfirm;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ProcessTypeHandler extends x7.i_2 implements F7.m_2 {
    public final RuntimeViewModel model;
    public final AuthRoute$EmailConfirm confirm;

    public ProcessTypeHandler(RuntimeViewModel runtimeViewModel, AuthRoute$EmailConfirm emailConfirm, v7.c_2 continuation) {
        super(2, continuation);
        this.model = runtimeViewModel;
        this.confirm = emailConfirm;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        return new ProcessTypeHandler(this.model, this.confirm, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return new ProcessTypeHandler(this.model, this.confirm, (v7.c_2) p2).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        // The process type is read when the block runs rather than at construction, so each run
        // fetches it from the route again.
        this.model.handleAction(new ConfirmActionFactory(this.confirm.getProcessType()));
        return D_2.a;
    }
}
