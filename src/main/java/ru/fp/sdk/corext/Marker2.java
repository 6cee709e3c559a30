/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package ru.fp.sdk.corext;

public interface Marker2 {
}
