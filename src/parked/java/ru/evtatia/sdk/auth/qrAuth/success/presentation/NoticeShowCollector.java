/*
 * Works as a suspendable two-argument block. The invoke method builds a fresh instance bound to
 * the same notice service and the given continuation, stores the notice in it and runs the body at
 * once. The create method does the same setup without running the body. As a result, each call
 * holds its own notice rather than sharing one field across calls.
 */
package ru.evtatia.sdk.auth.qrAuth.success.presentation;

import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import x7.i_2;

/**
 * Shows each collected notice through the notice service.
 */
public final class NoticeShowCollector extends i_2 implements m_2 {
    /**
     * Set by create or invoke before the body runs; the body casts it to Notice, so a value of any
     * other type fails there.
     */
    public Object notice;
    public final NoticeService noticeServiceProvider;

    public NoticeShowCollector(final NoticeService noticeServiceProvider, v7.c_2 continuation) {
        super(2, continuation);
        this.noticeServiceProvider = noticeServiceProvider;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        NoticeShowCollector noticeShowCollector = new NoticeShowCollector(noticeServiceProvider, continuation);
        noticeShowCollector.notice = obj;
        return noticeShowCollector;
    }

    @Override
    public final Object invoke(Object notice, Object continuation) {
        NoticeShowCollector noticeShowCollector = new NoticeShowCollector(noticeServiceProvider, (v7.c_2) continuation);
        // The cast here means a non-Notice argument fails on entry, before any continuation work
        // starts.
        noticeShowCollector.notice = (Notice) notice;
        return noticeShowCollector.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        ((Notice) this.notice).show(noticeServiceProvider);
        return D_2.a;
    }
}
