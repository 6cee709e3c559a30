/*
 * Shows a Notice through the NoticeService given at construction. invoke builds a fresh instance
 * holding the notice and the continuation, then runs invokeSuspend on it. That method calls show
 * with the stored service and returns D_2.a. create only builds and returns such a copy, leaving
 * this object's notice field as it was.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class SberIdNoticeShowContinuation extends x7.i_2 implements m_2 {

    /**
     * Null on the instance the constructor builds; it is filled in only on the copies made by
     * create or invoke.
     */
    public Object notice;
    public final NoticeService noticeService;

    public SberIdNoticeShowContinuation(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        SberIdNoticeShowContinuation sberIdNoticeShowContinuation = new SberIdNoticeShowContinuation
                (this.noticeService, continuation);
        sberIdNoticeShowContinuation.notice = obj;
        return sberIdNoticeShowContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Notice notice = (Notice) obj;
        v7.c_2 continuation = (v7.c_2) obj2;
        SberIdNoticeShowContinuation sberIdNoticeShowContinuation = new SberIdNoticeShowContinuation
                (this.noticeService, continuation);
        sberIdNoticeShowContinuation.notice = notice;
        // The new copy runs the body, so calls made with different notices keep their own state.
        return sberIdNoticeShowContinuation.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        ((Notice) this.notice).show(this.noticeService);
        return D_2.a;
    }
}
