/*
 * Coroutine body that shows each Notice it receives through the captured NoticeService. invoke
 * casts its first argument to Notice, create stores it in the notice field of a fresh instance,
 * and invokeSuspend then calls show on it with the service. Each call gets its own instance, so
 * the service is the only state reused between calls.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class AcceptTermsNoticeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; it stays null on an instance built directly with the constructor, and
     * invokeSuspend would then call show on null.
     */
    public Object notice;
    public final NoticeService service;

    public AcceptTermsNoticeEffect(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.service = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AcceptTermsNoticeEffect $completion = new AcceptTermsNoticeEffect(this.service, continuation);
        $completion.notice = obj;
        return $completion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AcceptTermsNoticeEffect) create((Notice) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the notice is shown.
        ResultKt.throwOnFailure(result);
        ((Notice) notice).show(service);
        return Unit.INSTANCE;
    }
}
