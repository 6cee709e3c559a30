/*
 * Sends exactly one SuccessAction to the runtime view model per run, built from fields of the
 * captured success route. create and invoke both ignore their value argument and build a fresh
 * copy holding only the route and model; invokeSuspend then picks one of three action types and
 * returns without suspending.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.finishing.success.AcquireAction;
import ru.evtatia.sdk.auth.finishing.success.ApplicationInfoAction;
import ru.evtatia.sdk.auth.finishing.success.AuthResultAction;
import ru.evtatia.sdk.auth.finishing.success.SuccessAction;
import ru.evtatia.sdk.auth.router.AuthRoute$AuthFinishingSuccess;
import ru.evtatia.sdk.march.RuntimeViewModel;

import W8.q_2;
import i2.d_2;
import v7.c_2;
import w7.a_2;
import x7.i_2;

// Coroutine block that sends the first action of the success screen to the view model
public final class DispatchSuccessAction extends i_2 implements m_2 {
    public final RuntimeViewModel model;
    public final AuthRoute$AuthFinishingSuccess success;

    public DispatchSuccessAction(AuthRoute$AuthFinishingSuccess success, RuntimeViewModel model, c_2 continuation) {
        super(2, continuation);
        this.success = success;
        this.model = model;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // The incoming value is dropped, since the body reads only the captured route and model.
        return new DispatchSuccessAction(this.success, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        c_2 continuation = (c_2) completion;
        return new DispatchSuccessAction(this.success, this.model, continuation).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        d_2.Z(obj);
        // The action depends on the route's access token and, if present, its application info
        if (q_2.t0(this.success.getAccessToken())) {
            ApplicationInfo applicationInfo = this.success.getApplicationInfo();
            // Application info, when present, wins; otherwise the action carries the process type
            // and process id.
            SuccessAction action = applicationInfo != null
                    ? new ApplicationInfoAction(applicationInfo)
                    : new AcquireAction(this.success.getProcessType(), this.success.getProcessId());
            this.model.handleAction(action);
        } else {
            // This branch forwards the access token itself, with the process type and the
            // social-account binding result.
            this.model.handleAction(new AuthResultAction(this.success.getProcessType(), this.success.getAccessToken(), this.success.getBindSocialAccountResult()));
        }
        return D_2.a;
    }
}
