/*
 * Runs as a suspend lambda over a PaymentFlowManager session. create copies the lambda and binds
 * the session to the copy. invoke makes that copy and runs invokeSuspend on it at once, then
 * returns Unit. invokeSuspend never suspends: it passes the manager's pending invoices, the owner
 * and the queue to ConnectionState.updateQueue, then raises the manager's retry count by the
 * number of pending invoices.
 */
package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class SessionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object session;
    public final ConnectionState owner;
    public final MessageQueue queue;

    public SessionCollector(ConnectionState connectionState, MessageQueue messageQueue, kotlin.coroutines.Continuation continuance) {
        super(2, continuance);
        this.owner = connectionState;
        this.queue = messageQueue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuance) {
        SessionCollector sessionCollector = new SessionCollector(this.owner, this.queue, continuance);
        sessionCollector.session = obj;
        return sessionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy, so the bound session belongs to that one invocation.
        // The cast throws ClassCastException unless the first argument is a PaymentFlowManager.
        obj = (SessionCollector) create((PaymentFlowManager) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((SessionCollector) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed value that carries a failure is rethrown here, before the session is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        PaymentFlowManager paymentFlowManager = (PaymentFlowManager) this.session;
        LinkedList pendingInvoices = paymentFlowManager.pendingInvoices;
        ConnectionState.updateQueue(this.owner, pendingInvoices, this.queue);
        // The size is read after updateQueue has run, so any change it made to the list shows in
        // the count.
        paymentFlowManager.raiseRetryCount(paymentFlowManager.pendingInvoices.size());
        return kotlin.Unit.INSTANCE;
    }
}
