/*
 * A two-argument suspending lambda that shows a Notice through the held NoticeService. invoke
 * passes its first argument to create, which stores it as notice on a new instance sharing the
 * service. That instance's body then runs at once, casting notice to Notice and calling show
 * without suspending.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.notice.Notice;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ShowNoticeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NoticeService noticeService;

  public Object notice;

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    ShowNoticeCoroutine coroutine = new ShowNoticeCoroutine(this.noticeService, completion);
    // notice is set only on the new instance, so the lambda that create was called on keeps its
    // own field untouched.
    coroutine.notice = value;
    return (Continuation)coroutine;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((ShowNoticeCoroutine)create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended;
    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown before show runs, so no notice appears in that case.
    kotlin.ResultKt.throwOnFailure($result);
    ((Notice)this.notice).show(this.noticeService);
    return Unit.INSTANCE;
  }

  public ShowNoticeCoroutine(NoticeService noticeService, Continuation completion) {
    super(2, completion);
    this.noticeService = noticeService;
  }
}
