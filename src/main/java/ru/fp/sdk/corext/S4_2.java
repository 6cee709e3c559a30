package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.ValueFormat;

/** The switch map of SettingsCollector's when over the value formats: clear text 1, hashed 2, encrypted 3. */
public final class S4_2 {
    public static final int[] $SwitchMap$ru$fp$sdk$corext$global$g_2 = new int[ValueFormat.values().length];

    static {
        $SwitchMap$ru$fp$sdk$corext$global$g_2[ValueFormat.FORMAT_CLEAR_TEXT.ordinal()] = 1;
        $SwitchMap$ru$fp$sdk$corext$global$g_2[ValueFormat.FORMAT_HASHED.ordinal()] = 2;
        $SwitchMap$ru$fp$sdk$corext$global$g_2[ValueFormat.FORMAT_ENCRYPTED.ordinal()] = 3;
    }
}
