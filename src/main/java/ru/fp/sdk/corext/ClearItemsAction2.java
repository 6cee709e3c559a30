/*
 * Coroutine body whose receiver is a PaymentFlowManager. It passes that manager's pendingTickets
 * list and the stored callback to ConnectionState.updateQueue for the stored owner, then raises
 * the manager's retry count by the list size. create builds a fresh copy bound to a receiver, and
 * invoke runs that copy at once.
 */
package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class ClearItemsAction2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ConnectionState owner;
    public final Expirable2 callback;

    public Object scope;

    public ClearItemsAction2(ConnectionState connectionState, Expirable2 expirable2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = connectionState;
        this.callback = expirable2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scopeCtx, kotlin.coroutines.Continuation continuation) {
        // Each call gets its own instance, so the receiver stored in scope is never shared between
        // runs.
        ClearItemsAction2 clearItemsAction2 = new ClearItemsAction2(this.owner, this.callback, continuation);
        clearItemsAction2.scope = scopeCtx;
        return clearItemsAction2;
    }

    @Override
    public final Object invoke(Object scopeCtx, Object continuation) {
        ((ClearItemsAction2) create(((PaymentFlowManager) scopeCtx), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, so nothing below runs after a failed
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        PaymentFlowManager scopeCtx = (PaymentFlowManager) this.scope;
        LinkedList ticketsList = scopeCtx.pendingTickets;
        Expirable2 callback = this.callback;
        ConnectionState.updateQueue(this.owner, ticketsList, callback);
        // The size is read again after updateQueue, so the count reflects any change that call
        // made to pendingTickets.
        scopeCtx.raiseRetryCount(scopeCtx.pendingTickets.size());
        return kotlin.Unit.INSTANCE;
    }
}
