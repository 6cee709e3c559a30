package ru.evtatia.sdk.auth.password.finish.presentation;

import F7.Function2;

import r7.Unit;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import v7.Continuation;

import w7.CoroutineSingletons;

import x7.SuspendLambda;

/**
 * Coroutine body that shows each received Notice through the captured NoticeService.
 */
public final class PasswordFinishNoticeShower extends SuspendLambda implements Function2 {
    public final NoticeService $noticeService;
    public Object notice;

    public PasswordFinishNoticeShower(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PasswordFinishNoticeShower passwordFinishNoticeShower = new PasswordFinishNoticeShower(this.$noticeService, continuation);
        // The emitted value is stored on the new instance because invokeSuspend reads it from this
        // field, not from its own argument.
        passwordFinishNoticeShower.notice = value;
        return passwordFinishNoticeShower;
    }

    /**
     * A value that is not a Notice fails here with ClassCastException.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        ((Notice) this.notice).show(this.$noticeService);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PasswordFinishNoticeShower) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
