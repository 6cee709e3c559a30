/*
 * Empty marker interface: it declares no members, so implementing it adds no behaviour.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

public interface AuxTokenMarker {
}
