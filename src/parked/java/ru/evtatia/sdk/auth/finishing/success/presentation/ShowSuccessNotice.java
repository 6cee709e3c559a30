package ru.evtatia.sdk.auth.finishing.success.presentation;

import F7.m_2;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import i2.d_2;
import v7.c_2;
import w7.a_2;
import x7.i_2;

// Coroutine block that shows each received notice through the notice service
public final class ShowSuccessNotice extends i_2 implements m_2 {
    /**
     * Filled by create or invoke before invokeSuspend runs; a block built only through the
     * constructor keeps it null, and invokeSuspend would fail calling show.
     */
    public Object notice;
    public final NoticeService noticeService;

    public ShowSuccessNotice(NoticeService noticeService, c_2 continuation) {
        super(2, continuation);
        this.noticeService = noticeService;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        ShowSuccessNotice showSuccessNotice = new ShowSuccessNotice(this.noticeService, continuation);
        showSuccessNotice.notice = obj;
        return showSuccessNotice;
    }

    /**
     * A new block is made for every notice, so calls never overwrite this block's notice field.
     */
    @Override
    public final Object invoke(Object obj, Object completion) {
        Notice notice = (Notice) obj;
        c_2 continuation = (c_2) completion;
        ShowSuccessNotice showSuccessNotice = new ShowSuccessNotice(this.noticeService, continuation);
        showSuccessNotice.notice = notice;
        return showSuccessNotice.invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        d_2.Z(obj);
        ((Notice) this.notice).show(this.noticeService);
        return D_2.a;
    }
}
