/*
 * Resumption state for the gateway's requestCode suspend call: result keeps the resumed value and
 * label its progress. invokeSuspend re-enters requestCode_gIAlu_s with itself as continuation.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsConfirmRequestContinuation extends ContinuationImpl {
  public Object result;
  
  public int label;
  
  public final SmsConfirmGateway gateway;
  
  @Override
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // Marks the continuation as resumed for the gateway's state machine
    this.label |= Integer.MIN_VALUE;
    // Whatever the gateway returns, including the suspension marker, goes back to the caller
    // unchanged and unwrapped.
    return this.gateway.requestCode_gIAlu_s(null, (Continuation)this);
  }
  
  public SmsConfirmRequestContinuation(SmsConfirmGateway gateway, ContinuationImpl completion) {
    super(completion);
    this.gateway = gateway;
  }
}
