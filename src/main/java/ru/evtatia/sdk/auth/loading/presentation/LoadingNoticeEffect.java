/*
 * Coroutine body that shows one Notice through a NoticeService: invoke builds a fresh instance via
 * create, which stores the notice in L$0, then runs invokeSuspend, which shows it and finishes
 * without suspending.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class LoadingNoticeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final NoticeService $noticeService;

    public LoadingNoticeEffect(NoticeService noticeService, Continuation continuation) {
        super(2, continuation);
        this.$noticeService = noticeService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance, so notices running at the same time never overwrite
        // each other's L$0, while all of them share one NoticeService.
        LoadingNoticeEffect loadingNoticeEffect = new LoadingNoticeEffect(this.$noticeService, continuation);
        loadingNoticeEffect.L$0 = obj;
        return loadingNoticeEffect;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadingNoticeEffect) create((Notice) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj is a failed Result; otherwise the notice kept by create is shown.
        ResultKt.throwOnFailure(obj);
        ((Notice) this.L$0).show(this.$noticeService);
        return Unit.INSTANCE;
    }
}
