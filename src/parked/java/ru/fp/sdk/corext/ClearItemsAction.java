package ru.fp.sdk.corext;

public final class ClearItemsAction extends x7.i_2 implements F7.m_2 {

    public final RequestData2 filter;
    public final ConnectionState processor;
    public Object receiver;

    public ClearItemsAction(ConnectionState processor, RequestData2 filter, v7.c_2 continuation) {
        super(2, continuation);
        this.processor = processor;
        this.filter = filter;
    }

    @Override
    public final v7.c_2 create(Object receiver, v7.c_2 continuation) {
        ClearItemsAction action = new ClearItemsAction(this.processor, this.filter, continuation);
        action.receiver = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body right away and always returns unit, dropping whatever invokeSuspend
        // returns.
        ClearItemsAction action2 = (ClearItemsAction) create((PaymentFlowManager) obj, (v7.c_2) obj2);
        r7.D_2 unit = r7.D_2.a;
        action2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // The queue is updated before the retry count is raised, so the count uses the size of
        // pendingBanners after the update.
        ConnectionState.updateQueue(this.processor, ((PaymentFlowManager) this.receiver).pendingBanners, this.filter);
        ((PaymentFlowManager) this.receiver).raiseRetryCount(((PaymentFlowManager) this.receiver).pendingBanners.size());
        return r7.D_2.a;
    }
}
