/*
 * Suspend-lambda body that shows a Notice through the stored NoticeService. create and invoke each
 * build a fresh instance that carries the notice. invokeSuspend then calls show once and returns
 * D_2.a without suspending.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import F7.m_2;

import i2.d_2;

import r7.D_2;

import v7.c_2;

import w7.a_2;

import x7.i_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ShowNoticeContinuation extends i_2 implements m_2 {
    /**
     * Set on the copy made by create or invoke. invokeSuspend casts it to Notice, so it must be
     * set before that runs.
     */
    public Object notice;
    public final NoticeService noticeService;

    public ShowNoticeContinuation(NoticeService noticeService, c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override 
    public final c_2 create(Object obj, c_2 continuation) {
        ShowNoticeContinuation showNoticeContinuation = new ShowNoticeContinuation(this.noticeService, continuation);
        showNoticeContinuation.notice = obj;
        return showNoticeContinuation;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Notice notice = (Notice) obj;
        c_2 continuation = (c_2) obj2;
        ShowNoticeContinuation showNoticeContinuation = new ShowNoticeContinuation(this.noticeService, continuation);
        showNoticeContinuation.notice = notice;
        // Runs on a new instance rather than this one, so the notice field of the instance that
        // received invoke stays as it was.
        return showNoticeContinuation.invokeSuspend(D_2.a);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        d_2.Z(obj);
        ((Notice) this.notice).show(this.noticeService);
        return D_2.a;
    }
}
