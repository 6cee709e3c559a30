/*
 * A two-argument suspending lambda that sends the analytics action for the current screen to the
 * held view model, always with the registration process type. invoke builds a fresh instance
 * through create that shares the same model, then runs its body at once. The body never suspends
 * and returns Unit.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.api.ProcessType;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class SendScreenAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final RuntimeViewModel model;

  @Override
  public final Continuation create(Object value, Continuation<?> completion) {
    return new SendScreenAnalyticsCoroutine(this.model, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SendScreenAnalyticsCoroutine) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    Object suspended;
    suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure carried in the resumed value is rethrown here, before any action reaches the
    // model.
    kotlin.ResultKt.throwOnFailure($result);
    this.model.handleAction(new PhoneCall.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION));
    return Unit.INSTANCE;
  }

  public SendScreenAnalyticsCoroutine(RuntimeViewModel model, Continuation completion) {
    // An arity of 2 matches the Function2 shape, and completion is the continuation that receives
    // the body's result.
    super(2, completion);
    this.model = model;
  }
}
