/*
 * Declares an empty marker interface with no members for this package.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation;

public interface EsiaPresentationMarker {
}
