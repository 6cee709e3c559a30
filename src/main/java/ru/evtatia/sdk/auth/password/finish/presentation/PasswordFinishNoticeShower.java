/*
 * A two-argument suspend lambda that shows each Notice it receives through the captured
 * NoticeService. create copies its first argument into the notice field of a new instance, and
 * invoke runs that instance straight away, so one received value leads to one show call. A value
 * that is not a Notice fails with ClassCastException when the body runs.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PasswordFinishNoticeShower extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoticeService $noticeService;
    /**
     * Set only by create; an instance built directly through the constructor has it null until
     * then.
     */
    public Object notice;

    public PasswordFinishNoticeShower(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PasswordFinishNoticeShower passwordFinishNoticeShower = new PasswordFinishNoticeShower(this.$noticeService, continuation);
        passwordFinishNoticeShower.notice = value;
        return passwordFinishNoticeShower;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the notice is shown.
        ResultKt.throwOnFailure(result);
        ((Notice) this.notice).show(this.$noticeService);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PasswordFinishNoticeShower) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
