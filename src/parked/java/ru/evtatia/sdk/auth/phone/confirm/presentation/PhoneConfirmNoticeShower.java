/*
 * A two-argument suspend lambda that shows each Notice it receives through the captured
 * NoticeService. create puts the received value into the notice field of a new instance, and
 * invoke runs that instance immediately, so each value leads to one show call on its own copy. A
 * value that is not a Notice fails with ClassCastException in the body.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import F7.Function2;

import r7.Unit;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import v7.Continuation;

import w7.CoroutineSingletons;

import x7.SuspendLambda;

public final class PhoneConfirmNoticeShower extends SuspendLambda implements Function2 {
    public final NoticeService $noticeService;
    /**
     * Assigned only in create; null on an instance made directly through the constructor.
     */
    public Object notice;

    public PhoneConfirmNoticeShower(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PhoneConfirmNoticeShower phoneConfirmNoticeShower = new PhoneConfirmNoticeShower(this.$noticeService, continuation);
        phoneConfirmNoticeShower.notice = value;
        return phoneConfirmNoticeShower;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        i2.d_2.Z(result);
        ((Notice) this.notice).show(this.$noticeService);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PhoneConfirmNoticeShower) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
