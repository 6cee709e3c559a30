package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

/**
 * Suspend lambda that shows each received Notice through noticeService.
 */
public final class ShowNoticeLambda extends x7.i_2 implements F7.m_2 {
    public Object notice;
    public final NoticeService noticeService;

    public ShowNoticeLambda(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        ShowNoticeLambda lambda = new ShowNoticeLambda(this.noticeService, continuation);
        lambda.notice = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a Notice throws ClassCastException here, before any instance is
        // created.
        Notice notice = (Notice) value;
        // Each call works on a new instance, so invoke never changes the notice field of this one.
        ShowNoticeLambda create = new ShowNoticeLambda(this.noticeService, (v7.c_2) continuation);
        create.notice = notice;

        return create.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 suspendedMarker = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        ((Notice) this.notice).show(this.noticeService);

        return D_2.a;
    }
}
