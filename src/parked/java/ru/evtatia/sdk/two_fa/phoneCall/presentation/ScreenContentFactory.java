/*
 * A no-argument function that captures a context, a config, phone-call dependencies, a session
 * type and a store. On each invoke it hands all five to Defaults.create and returns whatever that
 * produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallDependencies;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallStore;

public final class ScreenContentFactory implements Function0 {
  public final Context context;

  public final Config config;

  public final PhoneCallDependencies dependencies;

  public final SessionType sessionType;

  public final PhoneCallStore store;

  @Override
  public final Object invoke() {
    // Nothing is stored between calls: every invoke calls Defaults.create again with the same five
    // captured values, in the same order as the constructor takes them.
    return Defaults.create(this.context, this.config, this.dependencies, this.sessionType, this.store);
  }

  public ScreenContentFactory(Context context, Config config, PhoneCallDependencies dependencies, SessionType sessionType,
      PhoneCallStore store) {
    this.context = context;
    this.config = config;
    this.dependencies = dependencies;
    this.sessionType = sessionType;
    this.store = store;
  }
}
