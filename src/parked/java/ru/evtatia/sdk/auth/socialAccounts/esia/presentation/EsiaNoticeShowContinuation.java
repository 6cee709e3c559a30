/*
 * Shows a Notice through a NoticeService captured at construction. invoke takes a notice and a
 * continuation, builds a fresh instance that holds both, and runs invokeSuspend on it, which calls
 * show on the notice and returns D_2.a. create makes the same kind of copy but does not run it.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation;

import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class EsiaNoticeShowContinuation extends x7.i_2 implements m_2 {

    /**
     * Set only on the copies made by create or invoke. invokeSuspend needs it to be non-null,
     * because it calls show on it.
     */
    public Object notice;
    public final NoticeService noticeService;

    public EsiaNoticeShowContinuation(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        EsiaNoticeShowContinuation esiaNoticeShowContinuation = new EsiaNoticeShowContinuation(this.noticeService,
                continuation);
        esiaNoticeShowContinuation.notice = obj;
        return esiaNoticeShowContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Notice notice = (Notice) obj;
        v7.c_2 continuation = (v7.c_2) obj2;
        EsiaNoticeShowContinuation esiaNoticeShowContinuation = new EsiaNoticeShowContinuation(this.noticeService,
                continuation);
        esiaNoticeShowContinuation.notice = notice;
        // The body runs on the new copy, not on this object, so separate calls do not overwrite
        // each other's notice.
        return esiaNoticeShowContinuation.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSingletons = w7.a_2.COROUTINE_SUSPENDED;
        i2.d_2.Z(obj);
        ((Notice) this.notice).show(this.noticeService);
        return D_2.a;
    }
}
