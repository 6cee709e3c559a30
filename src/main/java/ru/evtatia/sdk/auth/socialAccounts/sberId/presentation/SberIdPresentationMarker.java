/*
 * Declares an empty marker interface with no members for this package.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

public interface SberIdPresentationMarker {
}
