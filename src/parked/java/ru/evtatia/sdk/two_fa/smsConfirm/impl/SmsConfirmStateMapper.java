/*
 * A one-argument function that feeds an Out.Builder, the held reducer and a held state object to
 * one of four SmsConfirmReducer helpers, chosen by kind. The state is typed Object and cast
 * according to kind, so the constructor's pairing must match. A mismatched state and kind fails
 * with ClassCastException on invoke.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

public final class SmsConfirmStateMapper implements Function1 {
  public final int kind;

  public final SmsConfirmReducer reducer;
  
  public final Object state;
  
  public SmsConfirmStateMapper(SmsConfirmReducer reducer, Object state, int kind) {
    this.kind = kind;
    this.reducer = reducer;
    this.state = state;
  }
  
  @Override
  public final Object invoke(Object p1) {
    Object object;
    // Kind 0 expects an InitialError, 1 a Content and 2 an Action. Any other kind expects an Error
    // and runs errorFlow.
    switch (this.kind) {
      default:
        object = SmsConfirmReducer.errorFlow(this.reducer, (SmsConfirm.State.Error)this.state, (Out.Builder)p1);
        break;
      case 2:
        object = SmsConfirmReducer.actionFlow(this.reducer, (SmsConfirm.Action)this.state, (Out.Builder)p1);
        break;
      case 1:
        object = SmsConfirmReducer.contentStateFlow(this.reducer, (SmsConfirm.State.Content)this.state, (Out.Builder)p1);
        break;
      case 0:
        object = SmsConfirmReducer.initialErrorFlow(this.reducer, (SmsConfirm.State.InitialError)this.state, (Out.Builder)p1);
        break;
    } 
    return object;
  }
}
