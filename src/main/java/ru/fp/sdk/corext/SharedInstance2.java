/*
 * Stateless SdkMarker whose shared instance is held in INSTANCE.
 */
package ru.fp.sdk.corext;

public final class SharedInstance2 implements SdkMarker {

    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
