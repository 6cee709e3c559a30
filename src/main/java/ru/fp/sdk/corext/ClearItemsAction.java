/*
 * The same coroutine shape as the history action, but applied to the receiver's pendingBanners
 * list with a RequestData2 filter. After ConnectionState.updateQueue has run on that list,
 * raiseRetryCount is called with its size. create binds a PaymentFlowManager receiver to a copy of
 * this action. invoke runs the copy's body immediately and returns Unit.
 */
package ru.fp.sdk.corext;

public final class ClearItemsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final RequestData2 filter;
    public final ConnectionState processor;
    public Object receiver;

    public ClearItemsAction(ConnectionState processor, RequestData2 filter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.processor = processor;
        this.filter = filter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        ClearItemsAction action = new ClearItemsAction(this.processor, this.filter, continuation);
        // invokeSuspend casts this receiver to PaymentFlowManager, so the action is usable only
        // through create or invoke.
        action.receiver = receiver;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearItemsAction action2 = (ClearItemsAction) create((PaymentFlowManager) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The banner list's size is read only after this call, so any change updateQueue makes to
        // it shows in the retry count.
        ConnectionState.updateQueue(this.processor, ((PaymentFlowManager) this.receiver).pendingBanners, this.filter);
        ((PaymentFlowManager) this.receiver).raiseRetryCount(((PaymentFlowManager) this.receiver).pendingBanners.size());
        return kotlin.Unit.INSTANCE;
    }
}
