package ru.fp.sdk.corext;

import java.util.LinkedList;

public final class ClearItemsAction2 extends x7.i_2 implements F7.m_2 {
    public final ConnectionState owner;
    public final Expirable2 callback;

    public Object scope;

    public ClearItemsAction2(ConnectionState connectionState, Expirable2 expirable2, v7.c_2 continuation) {
        super(2, continuation);
        this.owner = connectionState;
        this.callback = expirable2;
    }

    @Override
    public final v7.c_2 create(Object scopeCtx, v7.c_2 continuation) {
        ClearItemsAction2 clearItemsAction2 = new ClearItemsAction2(this.owner, this.callback, continuation);
        clearItemsAction2.scope = scopeCtx;
        return clearItemsAction2;
    }

    @Override
    public final Object invoke(Object scopeCtx, Object continuation) {
        ((ClearItemsAction2) create(((PaymentFlowManager) scopeCtx), (v7.c_2) continuation)).invokeSuspend(r7.D_2.a);
        return r7.D_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        PaymentFlowManager scopeCtx = (PaymentFlowManager) this.scope;
        LinkedList ticketsList = scopeCtx.pendingTickets;
        Expirable2 callback = this.callback;
        ConnectionState.clearItems(this.owner, ticketsList, callback);
        // The size is read after clearItems runs, so the retry count reflects the list as
        // clearItems left it.
        scopeCtx.raiseRetryCount(scopeCtx.pendingTickets.size());
        return r7.D_2.a;
    }
}
