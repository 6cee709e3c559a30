/*
 * Implements Settings2 and adds no state or behavior of its own.
 */
package ru.fp.sdk.corext;

public final class NoOpHandler implements Settings2 {
}
