/*
 * A two-argument coroutine body whose receiver is a PaymentFlowManager. It passes the stored
 * HistoryRequestData and the receiver's pendingNotes list to ConnectionState.updateQueue, then
 * calls raiseRetryCount with that list's size. create copies the captured ConnectionState and
 * request data into a fresh instance bound to the receiver, and invoke runs that instance's body
 * at once with Unit. invokeSuspend never returns the suspension marker.
 */
package ru.fp.sdk.corext;

public final class ClearHistoryAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final HistoryRequestData source;
    public final ConnectionState processor;
    public Object receiver;

    public ClearHistoryAction(ConnectionState processor, HistoryRequestData source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.processor = processor;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        ClearHistoryAction action = new ClearHistoryAction(this.processor, this.source, continuation);
        // The receiver is stored only here, so invokeSuspend must run on an instance made by
        // create.
        action.receiver = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearHistoryAction action2 = (ClearHistoryAction) create((PaymentFlowManager) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before any queue work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        // The size is read after updateQueue returns, so raiseRetryCount sees the list as
        // updateQueue left it.
        ConnectionState.updateQueue(this.processor, ((PaymentFlowManager) this.receiver).pendingNotes, this.source);
        ((PaymentFlowManager) this.receiver).raiseRetryCount(((PaymentFlowManager) this.receiver).pendingNotes.size());
        return kotlin.Unit.INSTANCE;
    }
}
