/*
 * Shows one Notice per call as a suspend lambda: each invoke builds a fresh copy bound to the same
 * notice service, stores the notice in it and runs invokeSuspend at once, which never suspends and
 * returns Unit.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Coroutine block that shows each received notice through the notice service
public final class ShowFailureNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Untyped slot filled only on copies made by create or invoke, then cast to Notice when the
     * body runs.
     */
    public Object notice;
    public final NoticeService noticeService;

    public ShowFailureNotice(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowFailureNotice copy = new ShowFailureNotice(this.noticeService, continuation);
        copy.notice = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        Notice notice = (Notice) obj;
        Continuation continuation = (Continuation) completion;
        // A new copy per call keeps concurrent notices from sharing the notice field.
        ShowFailureNotice copy = new ShowFailureNotice(this.noticeService, continuation);
        copy.notice = notice;
        return copy.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before anything is shown.
        ResultKt.throwOnFailure(obj);
        ((Notice) this.notice).show(this.noticeService);
        return Unit.INSTANCE;
    }
}
