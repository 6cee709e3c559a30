/*
 * Coroutine body that shows a Notice through a captured NoticeService; invoke creates a fresh copy
 * that holds the notice in L$0 and runs it at once.
 */
package ru.evtatia.sdk.auth.login.presentation;

import r7.D_2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import F7.m_2;

public final class LoginNoticeEffect extends x7.i_2 implements m_2 {
    public Object L$0;
    public final NoticeService $noticeService;

    public LoginNoticeEffect(NoticeService noticeService, v7.c_2 continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final v7.c_2 create(Object obj, v7.c_2 continuation) {
        LoginNoticeEffect loginNoticeEffect = new LoginNoticeEffect(this.$noticeService, continuation);
        loginNoticeEffect.L$0 = obj;
        return loginNoticeEffect;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-Notice argument fails here with ClassCastException before anything is shown.
        return ((LoginNoticeEffect) create((Notice) obj, (v7.c_2) continuation)).invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        w7.a_2 coroutineSuspended = w7.a_2.COROUTINE_SUSPENDED;
        // The notice is read from L$0, so this must run on an instance built by create.
        i2.d_2.Z(obj);
        ((Notice) this.L$0).show(this.$noticeService);
        return D_2.a;
    }
}
