package ru.fp.sdk.corext.pp;

import c9.c0_2;
import c9.p0_2;

public abstract class PpConstants {
    /**
     * Built once when the class is initialized, and shared by everything that reads this field.
     */
    public static final p0_2 scope = c0_2.b(null);
}
