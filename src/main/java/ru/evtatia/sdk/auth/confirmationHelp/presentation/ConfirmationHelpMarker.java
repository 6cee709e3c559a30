/*
 * Declares an empty marker interface with no methods or constants for this presentation package.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

public interface ConfirmationHelpMarker {}
