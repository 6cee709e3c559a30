package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class SessionCollector extends x7.i_2 implements F7.m_2 {
    public Object session;
    public final ConnectionState owner;
    public final MessageQueue queue;

    public SessionCollector(ConnectionState connectionState, MessageQueue messageQueue, v7.c_2 continuance) {
        super(2, continuance);
        this.owner = connectionState;
        this.queue = messageQueue;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuance) {
        SessionCollector sessionCollector = new SessionCollector(this.owner, this.queue, continuance);
        sessionCollector.session = obj;
        return sessionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj = (SessionCollector) create((PaymentFlowManager) obj, (v7.c_2) obj2);
        r7.D_2 unit = r7.D_2.a;
        ((SessionCollector) obj).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // The session object must be a PaymentFlowManager, or this cast throws.
        PaymentFlowManager paymentFlowManager = (PaymentFlowManager) this.session;
        LinkedList pendingInvoices = paymentFlowManager.pendingInvoices;
        ConnectionState.dispatchPending(this.owner, pendingInvoices, this.queue);
        // The size is read again after dispatch, so it reflects whatever dispatchPending left in
        // the list.
        paymentFlowManager.raiseRetryCount(paymentFlowManager.pendingInvoices.size());
        return r7.D_2.a;
    }
}
