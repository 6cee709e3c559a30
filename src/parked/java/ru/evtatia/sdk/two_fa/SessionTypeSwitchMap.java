/*
 * By ordinal, SMS maps to 1, EMAIL to 2 and PHONE_CALL to 3; every other constant stays 0.
 */
package ru.evtatia.sdk.two_fa;

import ru.evtatia.sdk.two_fa.domain.SessionType;

// Lookup table from SessionType ordinals to switch case labels.
public abstract class SessionTypeSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType;

    static {
        int[] map = new int[SessionType.values().length];
        // Each assignment has its own try block, so a constant missing at runtime
        // (NoSuchFieldError) leaves only its own slot at 0 and does not stop class initialization.
        try {
            map[SessionType.SMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SessionType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SessionType.PHONE_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType = map;
    }
}
