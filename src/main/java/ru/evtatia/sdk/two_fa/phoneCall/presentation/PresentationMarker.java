/*
 * Declares PresentationMarker, an interface with no members, so implementing it requires nothing.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation;

public interface PresentationMarker {}
