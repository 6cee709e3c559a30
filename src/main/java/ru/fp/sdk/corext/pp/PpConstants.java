package ru.fp.sdk.corext.pp;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class PpConstants {
    /**
     * Built once when the class is initialized, and shared by everything that reads this field.
     */
    public static final MutableStateFlow scope = StateFlowKt.MutableStateFlow(null);
}
