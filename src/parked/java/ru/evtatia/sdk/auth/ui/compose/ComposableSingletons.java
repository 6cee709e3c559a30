/*
 * Exposes one shared static content value, built once from ContactIconContent.INSTANCE.
 */
package ru.evtatia.sdk.auth.ui.compose;

import T0.a_2;
import T0.c_2;

public abstract class ComposableSingletons {
    public static final a_2 content = new c_2(-1878317959, ContactIconContent.INSTANCE, false);
}
