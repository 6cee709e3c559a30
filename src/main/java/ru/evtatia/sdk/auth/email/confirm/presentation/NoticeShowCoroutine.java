/*
 * Suspend lambda that takes a Notice and shows it through the captured NoticeService. create and
 * invoke each build a fresh instance bound to the given continuation and store the argument in
 * notice, so a call never reuses state from an earlier one. invokeSuspend then calls show once and
 * finishes without suspending.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class NoticeShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create or invoke before invokeSuspend runs; invokeSuspend casts it back to Notice.
     */
    public Object notice;
    public final NoticeService service;

    public NoticeShowCoroutine(NoticeService noticeService, Continuation continuation) {
        // Arity 2 matches the Function2 shape: the notice plus the continuation.
        super(2, continuation);
        this.service = noticeService;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NoticeShowCoroutine coroutine = new NoticeShowCoroutine(this.service, continuation);
        coroutine.notice = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Notice notice = (Notice) p1;
        NoticeShowCoroutine coroutine = new NoticeShowCoroutine(this.service, (Continuation) p2);
        coroutine.notice = notice;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, so show is not called in that case.
        ResultKt.throwOnFailure(result);
        ((Notice) this.notice).show(this.service);
        return Unit.INSTANCE;
    }
}
