package ru.evtatia.sdk.auth.email.confirm.presentation;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

/**
 * Shows each received Notice through the fixed service.
 */
public final class NoticeShowCoroutine extends x7.i_2 implements F7.m_2 {
    /**
     * This is set only after construction, by create or invoke, and read in invokeSuspend. Each
     * run gets its own instance.
     */
    public Object notice;
    public final NoticeService service;

    public NoticeShowCoroutine(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.service = noticeService;
    }

    /**
     * The value must be a Notice, or the cast in invokeSuspend throws ClassCastException.
     */
    @Override
    public final v7.c_2 create(Object value, v7.c_2 continuation) {
        NoticeShowCoroutine coroutine = new NoticeShowCoroutine(this.service, continuation);
        coroutine.notice = value;
        return coroutine;
    }

    /**
     * A non-Notice p1 throws ClassCastException here, before any new coroutine exists.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Notice notice = (Notice) p1;
        NoticeShowCoroutine coroutine = new NoticeShowCoroutine(this.service, (v7.c_2) p2);
        coroutine.notice = notice;
        return coroutine.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        ((Notice) this.notice).show(this.service);
        return D_2.a;
    }
}
