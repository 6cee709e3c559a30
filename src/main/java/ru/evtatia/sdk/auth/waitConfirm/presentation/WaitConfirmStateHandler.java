/*
 * Wraps a no-argument action as a two-argument suspend lambda that receives a WaitConfirmState and
 * a continuation. invoke and create each build a new handler that holds the state, and invoke then
 * runs that handler's body at once. invokeSuspend rethrows a failed result, rejects a null state,
 * and otherwise calls the action and returns Unit.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation;


import kotlin.jvm.functions.Function0;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState;


// Runs the action for every received state; a missing state is an error.
public final class WaitConfirmStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set on the new handler by create or invoke before invokeSuspend reads it; the instance those
     * methods are called on keeps its own value.
     */
    public Object state;
    public final Function0 action;

    public WaitConfirmStateHandler(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WaitConfirmStateHandler handler = new WaitConfirmStateHandler(action, continuation);
        handler.state = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Fails with ClassCastException if the first argument is not a WaitConfirmState.
        WaitConfirmState waitConfirmState = (WaitConfirmState) value;
        WaitConfirmStateHandler handler = new WaitConfirmStateHandler(action, (Continuation) continuation);
        handler.state = waitConfirmState;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        if (state == null) {
            throw new NoWhenBranchMatchedException();
        }
        action.invoke();
        return Unit.INSTANCE;
    }
}
