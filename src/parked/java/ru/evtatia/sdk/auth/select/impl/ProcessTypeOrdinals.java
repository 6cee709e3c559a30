/*
 * Builds a lookup table once, when the class initializes. The table is indexed by ProcessType
 * ordinal and gives case numbers 1 to 4 for ENROLLMENT, REGISTRATION, LOGIN and PASSWORD_RECOVERY;
 * every other constant keeps 0.
 */
package ru.evtatia.sdk.auth.select.impl;

import ru.evtatia.sdk.auth.api.ProcessType;

/**
 * Maps ProcessType constants to switch case indices.
 */
public abstract class ProcessTypeOrdinals {
    public static final int[] $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType;

    static {
        int[] mapping = new int[ProcessType.values().length];
        // Each assignment is guarded on its own, so a constant that is missing at run time leaves
        // its slot at 0 instead of failing class initialization.
        try {
            mapping[ProcessType.ENROLLMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.REGISTRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ProcessType.PASSWORD_RECOVERY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$evtatia$sdk$auth$api$ProcessType = mapping;
    }
}
