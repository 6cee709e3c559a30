/*
 * Builds lookup tables that turn ActivityStatus and Phase ordinals into small case numbers for
 * switch statements. Any ordinal not listed keeps the array default of 0.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.ActivityStatus;
import ru.fp.sdk.corext.global.Phase;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$ActivityStatus;
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Phase;

    // Maps enum ordinals to the case numbers used by switch statements.
    static {
        // The table is sized from values(), so it has a slot for every ActivityStatus constant.
        // For example, ordinal 0 gives case 3 and ordinal 1 gives case 1.
        int[] statusMap = new int[ActivityStatus.values().length];
        // Each assignment has its own try, so a NoSuchFieldError on one entry still lets the rest
        // be filled.
        try {
            statusMap[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$fp$sdk$corext$global$ActivityStatus = statusMap;
        // Only Phase ordinals 8, 9 and 10 get nonzero cases (2, 1 and 3). Every other ordinal
        // stays 0, which matches none of the cases 1 to 3.
        int[] phaseMap = new int[Phase.values().length];
        try {
            phaseMap[9] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[8] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            phaseMap[10] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$fp$sdk$corext$global$Phase = phaseMap;
    }
}
