/*
 * Runs a coroutine body that shows a Notice through a captured NoticeService. create makes a fresh
 * instance with the same service and stores the incoming value in L$0. invoke builds that instance
 * and runs invokeSuspend at once, and invokeSuspend casts L$0 to Notice and calls show. Nothing
 * suspends, so each call finishes in one step and returns Unit.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class PasswordEnterNoticeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoticeService $noticeService;
    /**
     * Holds the value given to create, and invokeSuspend casts it to Notice. A value that is not a
     * Notice fails there with ClassCastException.
     */
    public Object L$0;

    public PasswordEnterNoticeEffect(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PasswordEnterNoticeEffect passwordEnterNoticeEffect = new PasswordEnterNoticeEffect(this.$noticeService, continuation);
        passwordEnterNoticeEffect.L$0 = obj;
        return passwordEnterNoticeEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PasswordEnterNoticeEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((Notice) this.L$0).show(this.$noticeService);
        return Unit.INSTANCE;
    }
}
