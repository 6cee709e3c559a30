/*
 * Resumption state for the repository's checkAuthSession suspend call: result keeps the resumed
 * value and label its progress. invokeSuspend re-enters checkAuthSession_0E7RQCE with itself as
 * continuation and wraps a finished value in o_2.
 */
package ru.evtatia.sdk.two_fa.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import r7.o_2;

public final class CheckAuthSessionContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final AuthRepository service;

  @Override
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // Marks the continuation as resumed for the repository's state machine
    this.label |= Integer.MIN_VALUE;
    it = this.service.checkAuthSession_0E7RQCE(null, null, (Continuation)this);
    // The suspension marker is passed up unwrapped, so the caller suspends too instead of
    // receiving a wrapped marker.
    if (it == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return it;
    }
    return new o_2<>(it);
  }

  public CheckAuthSessionContinuation(AuthRepository service, Continuation completion) {
    super(completion);
    this.service = service;
  }
}
