package ru.fp.sdk.corext;

/**
 * Coroutine body that applies an update to a PaymentFlowManager's pending links.
 */
public final class ListUpdateCoroutine extends x7.i_2 implements F7.m_2 {

    /**
     * Holds the PaymentFlowManager passed to create; invokeSuspend reads it back.
     */
    public Object scope;

    public final ConnectionState repository;

    public final FlagSet update;

    public ListUpdateCoroutine(ConnectionState connectionState, FlagSet flagSet, v7.c_2 continuation) {
        this.repository = connectionState;
        this.update = flagSet;
        super(2, continuation);
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        ListUpdateCoroutine listUpdateCoroutine = new ListUpdateCoroutine(this.repository, this.update, continuation);
        listUpdateCoroutine.scope = obj;
        return listUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a PaymentFlowManager, or the cast throws. The result is
        // always Unit.
        ListUpdateCoroutine listUpdateCoroutine = (ListUpdateCoroutine) create((PaymentFlowManager) obj, (v7.c_2) obj2);
        r7.D_2 unit = r7.D_2.a;
        listUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        PaymentFlowManager paymentFlowManager = (PaymentFlowManager) this.scope;
        // The update is applied first, so the retry count grows by the size of pendingLinks after
        // the update.
        ConnectionState.applyUpdate(this.repository, paymentFlowManager.pendingLinks, this.update);
        paymentFlowManager.raiseRetryCount(paymentFlowManager.pendingLinks.size());
        return r7.D_2.a;
    }
}
