package ru.fp.sdk.corext;

public final class ClearHistoryAction extends x7.i_2 implements F7.m_2 {

    public final HistoryRequestData source;
    public final ConnectionState processor;
    public Object receiver;

    public ClearHistoryAction(ConnectionState processor, HistoryRequestData source, v7.c_2 continuation) {
        super(2, continuation);
        this.processor = processor;
        this.source = source;
    }

    @Override
    public final v7.c_2 create(Object receiver, v7.c_2 continuation) {
        ClearHistoryAction action = new ClearHistoryAction(this.processor, this.source, continuation);
        action.receiver = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body right away and always returns unit, dropping whatever invokeSuspend
        // returns.
        ClearHistoryAction action2 = (ClearHistoryAction) create((PaymentFlowManager) obj, (v7.c_2) obj2);
        r7.D_2 unit = r7.D_2.a;
        action2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        // pendingNotes is updated first, so the retry count is raised to its size after the
        // update.
        ConnectionState.updateQueue(this.processor, ((PaymentFlowManager) this.receiver).pendingNotes, this.source);
        ((PaymentFlowManager) this.receiver).raiseRetryCount(((PaymentFlowManager) this.receiver).pendingNotes.size());
        return r7.D_2.a;
    }
}
