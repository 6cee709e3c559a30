/*
 * Shows each Notice as a suspend lambda: invoke casts the argument to Notice, places it in a fresh
 * copy tied to the captured notice service and runs that copy's body straight away, returning Unit
 * without suspending.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Coroutine block that shows each received notice through the notice service
public final class ShowSuccessNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stays null on the instance built by the constructor; only copies from create or invoke carry
     * a notice.
     */
    public Object notice;
    public final NoticeService noticeService;

    public ShowSuccessNotice(NoticeService noticeService, Continuation continuation) {
        // Arity 2 covers the notice and the completion continuation of Function2.
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowSuccessNotice showSuccessNotice = new ShowSuccessNotice(this.noticeService, continuation);
        showSuccessNotice.notice = obj;
        return showSuccessNotice;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Notice notice = (Notice) obj;
        Continuation continuation = (Continuation) completion;
        // Every call gets its own copy, so the receiving instance is never changed.
        ShowSuccessNotice showSuccessNotice = new ShowSuccessNotice(this.noticeService, continuation);
        showSuccessNotice.notice = notice;
        return showSuccessNotice.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value holds a failure.
        ResultKt.throwOnFailure(obj);
        ((Notice) this.notice).show(this.noticeService);
        return Unit.INSTANCE;
    }
}
