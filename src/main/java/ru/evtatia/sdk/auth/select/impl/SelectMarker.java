/*
 * Empty interface with no members, so it gives implementers no behavior.
 */
package ru.evtatia.sdk.auth.select.impl;

public interface SelectMarker {
}
