/*
 * A one-argument function over an Out.Builder that calls one of two SmsConfirmReducer helpers with
 * a held action and Content state. The constructor fixes which helper runs. The action-first
 * constructor sets kind 0 and selects contentActionFlow, while the content-first one sets kind 1
 * and selects contentFlow.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

public final class ContentActionBuilder implements Function1 {
  public final int kind;

  public final SmsConfirmReducer reducer;

  public final SmsConfirm.Action action;

  public final SmsConfirm.State.Content content;
  
  public ContentActionBuilder(SmsConfirmReducer reducer, SmsConfirm.Action action, SmsConfirm.State.Content content) {
    this.kind = 0;
    this.reducer = reducer;
    this.action = action;
    this.content = content;
  }

  public ContentActionBuilder(SmsConfirmReducer reducer, SmsConfirm.State.Content content, SmsConfirm.Action action) {
    this.kind = 1;
    this.reducer = reducer;
    this.content = content;
    this.action = action;
  }
  
  @Override
  public final Object invoke(Object p1) {
    Object object = p1;
    // Kind 0 breaks out of the switch to the final return below. Every other kind returns from
    // default directly, and both paths use the same builder value.
    switch (this.kind) {
      default:
        return SmsConfirmReducer.contentFlow(this.reducer, this.content, this.action, (Out.Builder)p1);
      case 0:
        break;
    } 
    return SmsConfirmReducer.contentActionFlow(this.reducer, this.action, this.content, (Out.Builder)object);
  }
}
