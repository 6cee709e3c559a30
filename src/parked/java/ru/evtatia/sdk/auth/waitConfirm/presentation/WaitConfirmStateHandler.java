package ru.evtatia.sdk.auth.waitConfirm.presentation;

import F7.m_2;

import kotlin.jvm.functions.Function0;

import r7.D_2;

import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState;

import x7.i_2;

// Runs the action for every received state; a missing state is an error.
public final class WaitConfirmStateHandler extends i_2 implements m_2 {
    public Object state;
    public final Function0 action;

    public WaitConfirmStateHandler(Function0 action, v7.c_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        WaitConfirmStateHandler handler = new WaitConfirmStateHandler(action, continuation);
        handler.state = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        WaitConfirmState waitConfirmState = (WaitConfirmState) value;
        WaitConfirmStateHandler handler = new WaitConfirmStateHandler(action, (v7.c_2) continuation);
        handler.state = waitConfirmState;
        return handler.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        // A null state throws before the action, so the action runs only for a non-null state.
        if (state == null) {
            throw new C1.f_2();
        }
        // The state's content is never read; only its presence decides whether the action runs.
        action.invoke();
        return D_2.a;
    }
}
