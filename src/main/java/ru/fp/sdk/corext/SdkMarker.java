/*
 * Declares an empty interface with no methods, which types implement as a marker.
 */
package ru.fp.sdk.corext;

public interface SdkMarker {
}
