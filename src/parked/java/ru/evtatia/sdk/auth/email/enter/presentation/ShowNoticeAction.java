package ru.evtatia.sdk.auth.email.enter.presentation;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

/**
 * Coroutine body that shows each incoming Notice through the service.
 */
public final class ShowNoticeAction extends x7.i_2 implements F7.m_2 {
    public Object notice;
    public final NoticeService noticeService;

    public ShowNoticeAction(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        ShowNoticeAction showNoticeAction = new ShowNoticeAction(this.noticeService, continuation);
        // The notice travels on the new instance, and invokeSuspend reads it from there, so the
        // body must run through create.
        showNoticeAction.notice = value;
        return showNoticeAction;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Notice value throws ClassCastException before any instance is built.
        return ((ShowNoticeAction) create((Notice) value, (v7.c_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 suspended = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        ((Notice) this.notice).show(this.noticeService);
        return D_2.a;
    }
}
