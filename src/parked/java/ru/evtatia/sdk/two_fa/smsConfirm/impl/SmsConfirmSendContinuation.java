/*
 * Resumption state for the gateway's sendCode suspend call, holding the resumed value in result,
 * progress in label, and an extra int in I$0. invokeSuspend re-enters sendCode_gIAlu_s with itself
 * as continuation.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmsConfirmSendContinuation extends ContinuationImpl {
  public int I$0;
  
  public Object result;
  
  public int label;
  
  public final SmsConfirmGateway gateway;
  
  @Override
  public final Object invokeSuspend(Object it) {
    this.result = it;
    // Marks the continuation as resumed for the gateway's state machine
    this.label |= Integer.MIN_VALUE;
    // Nothing is wrapped here: the gateway's return value, suspension marker included, goes
    // straight back to the caller.
    return this.gateway.sendCode_gIAlu_s(null, null, 0, (Continuation)this);
  }
  
  public SmsConfirmSendContinuation(SmsConfirmGateway gateway, ContinuationImpl completion) {
    super(completion);
    this.gateway = gateway;
  }
}
