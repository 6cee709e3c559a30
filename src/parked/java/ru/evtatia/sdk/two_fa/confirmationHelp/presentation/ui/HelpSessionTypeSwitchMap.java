/*
 * EMAIL maps to 1 and SMS to 2; PHONE_CALL and any other constant stay 0.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui;

import ru.evtatia.sdk.two_fa.domain.SessionType;

// Lookup table from SessionType ordinals to switch case labels.
public abstract class HelpSessionTypeSwitchMap {
    public static final int[] $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType;

    static {
        // The array is sized by values().length, so every ordinal is a valid index. Its labels
        // differ from SessionTypeSwitchMap's, so the two tables are not interchangeable.
        int[] map = new int[SessionType.values().length];
        try {
            map[SessionType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SessionType.SMS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$evtatia$sdk$two_fa$domain$SessionType = map;
    }
}
