/*
 * Shows each Notice that reaches it on the NoticeService captured at construction. Like its
 * sibling suspend lambdas, invoke copies itself with the notice in a field and runs invokeSuspend
 * at once, so the call completes without suspending and returns Unit.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ShowNoticeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create or invoke; invokeSuspend casts it to Notice, so a value that is not a Notice
     * throws ClassCastException.
     */
    public Object notice;
    public final NoticeService noticeService;

    public ShowNoticeLambda(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowNoticeLambda lambda = new ShowNoticeLambda(this.noticeService, continuation);
        lambda.notice = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Notice notice = (Notice) value;
        ShowNoticeLambda create = new ShowNoticeLambda(this.noticeService, (Continuation) continuation);
        create.notice = notice;

        return create.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the notice is shown.
        ResultKt.throwOnFailure(obj);
        ((Notice) this.notice).show(this.noticeService);

        return Unit.INSTANCE;
    }
}
