package ru.evtatia.sdk.auth.acceptTerms.presentation;

import r7.Unit;

import w7.CoroutineSingletons;

import v7.Continuation;

import x7.SuspendLambda;

import F7.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

/**
 * Shows each incoming Notice through the given service.
 */
public final class AcceptTermsNoticeEffect extends SuspendLambda implements Function2 {
    public Object notice;
    public final NoticeService service;

    public AcceptTermsNoticeEffect(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.service = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AcceptTermsNoticeEffect $completion = new AcceptTermsNoticeEffect(this.service, continuation);
        // Keeps the incoming value for invokeSuspend. create must run first or notice is still
        // null.
        $completion.notice = obj;
        return $completion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Notice. Other types throw ClassCastException before the body runs.
        return ((AcceptTermsNoticeEffect) create((Notice) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        ((Notice) notice).show(service);
        return Unit.INSTANCE;
    }
}
