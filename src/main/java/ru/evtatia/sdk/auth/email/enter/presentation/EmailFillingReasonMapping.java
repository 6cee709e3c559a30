/*
 * Builds an int table, once at class load, indexed by the ordinal of each
 * Config.EmailFillingReason constant. A switch can then map UPGRADE_STATUS to 1 and STATEMENTS to
 * 2, and any other constant keeps the default 0.
 */
package ru.evtatia.sdk.auth.email.enter.presentation;

import ru.evtatia.sdk.auth.Config;

// Ordinal lookup table for switches over Config.EmailFillingReason
public abstract class EmailFillingReasonMapping {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$Config$EmailFillingReason;

    static {
        int[] mapping = new int[Config.EmailFillingReason.values().length];
        // Each store has its own guard, so a NoSuchFieldError for one constant is swallowed and
        // leaves that slot 0, while the other entry is still filled.
        try {
            mapping[Config.EmailFillingReason.UPGRADE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Config.EmailFillingReason.STATEMENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$Config$EmailFillingReason = mapping;
    }
}
