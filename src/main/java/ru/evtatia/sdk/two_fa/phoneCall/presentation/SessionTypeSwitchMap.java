/*
 * Builds, once at class load, a table indexed by SessionType ordinal: SMS gets case 1, and every
 * other type keeps 0.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

import ru.evtatia.sdk.two_fa.domain.SessionType;

// Maps SessionType ordinals to switch case indices
public abstract class SessionTypeSwitchMap {
  public static final int[] $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType;

  static {
    int[] mapping = new int[SessionType.values().length];
    // If the SMS constant is absent, its entry stays 0 and class initialization still succeeds.
    try {
      mapping[SessionType.SMS.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType = mapping;
  }
}
