/*
 * Wraps a coroutine body that shows one Notice through the captured NoticeService. invoke passes
 * the incoming value to create, which stores it as the notice on a fresh instance, then runs that
 * instance's body straight away. The body shows the notice and returns without suspending.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ShowNoticeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object notice;
    public final NoticeService noticeService;

    public ShowNoticeAction(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowNoticeAction showNoticeAction = new ShowNoticeAction(this.noticeService, continuation);
        // The constructor leaves notice null, so only an instance made by create has something to
        // show.
        showNoticeAction.notice = value;
        return showNoticeAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a Notice fails here with ClassCastException before anything is
        // shown. Unlike HandleProcessTypeAction, the body's result is returned directly.
        return ((ShowNoticeAction) create((Notice) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((Notice) this.notice).show(this.noticeService);
        return Unit.INSTANCE;
    }
}
