/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package ru.fp.sdk.corext;

public interface Marker {}
