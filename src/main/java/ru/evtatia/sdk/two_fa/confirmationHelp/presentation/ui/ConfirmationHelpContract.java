package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui;

/**
 * Declares no members; it serves only as a type.
 */
public interface ConfirmationHelpContract {
}
