/*
 * A two-argument suspend lambda that takes a PaymentFlowManager as its receiver. invokeSuspend
 * passes that manager's pendingLinks and the captured FlagSet to ConnectionState.updateQueue, then
 * raises the manager's retry count by the list's size. create copies the captured repository and
 * update into a fresh instance and stores the receiver in scope. invoke does the same and runs the
 * body at once, returning Unit without suspending.
 */
package ru.fp.sdk.corext;

public final class ListUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set only by create. invokeSuspend casts it to PaymentFlowManager, and invoke casts its first
     * argument the same way.
     */
    public Object scope;

    public final ConnectionState repository;

    public final FlagSet update;

    public ListUpdateCoroutine(ConnectionState connectionState, FlagSet flagSet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = connectionState;
        this.update = flagSet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ListUpdateCoroutine listUpdateCoroutine = new ListUpdateCoroutine(this.repository, this.update, continuation);
        listUpdateCoroutine.scope = obj;
        return listUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListUpdateCoroutine listUpdateCoroutine = (ListUpdateCoroutine) create((PaymentFlowManager) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        listUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PaymentFlowManager paymentFlowManager = (PaymentFlowManager) this.scope;
        ConnectionState.updateQueue(this.repository, paymentFlowManager.pendingLinks, this.update);
        // The size is read after updateQueue returns, so any change it made to the list is
        // counted.
        paymentFlowManager.raiseRetryCount(paymentFlowManager.pendingLinks.size());
        return kotlin.Unit.INSTANCE;
    }
}
