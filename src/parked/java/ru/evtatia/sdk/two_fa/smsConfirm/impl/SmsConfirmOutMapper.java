/*
 * A one-argument function that passes an Out.Builder, along with the held reducer, to one of seven
 * SmsConfirmReducer helpers. The kind given at construction picks the helper, and the helper's
 * result is returned as is. The argument must be an Out.Builder, or the cast fails.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class SmsConfirmOutMapper implements Function1 {
  public final int kind;

  public final SmsConfirmReducer reducer;
  
  public SmsConfirmOutMapper(SmsConfirmReducer reducer, int kind) {
    this.kind = kind;
    this.reducer = reducer;
  }
  
  @Override
  public final Object invoke(Object p1) {
    // Kinds 0 to 5 pick, in order, initFlow, observeSourceEffects, sessionInputFlow,
    // codeInputFlow, observeSourceState and startSessionFlow. Any other kind, such as 6, runs
    // observeSourceStates.
    switch (this.kind) {
      default:
        p1 = SmsConfirmReducer.observeSourceStates(this.reducer, (Out.Builder)p1);
        break;
      case 5:
        p1 = SmsConfirmReducer.startSessionFlow(this.reducer, (Out.Builder)p1);
        break;
      case 4:
        p1 = SmsConfirmReducer.observeSourceState(this.reducer, (Out.Builder)p1);
        break;
      case 3:
        p1 = SmsConfirmReducer.codeInputFlow(this.reducer, (Out.Builder)p1);
        break;
      case 2:
        p1 = SmsConfirmReducer.sessionInputFlow(this.reducer, (Out.Builder)p1);
        break;
      case 1:
        p1 = SmsConfirmReducer.observeSourceEffects(this.reducer, (Out.Builder)p1);
        break;
      case 0:
        p1 = SmsConfirmReducer.initFlow(this.reducer, (Out.Builder)p1);
        break;
    } 
    return p1;
  }
}
