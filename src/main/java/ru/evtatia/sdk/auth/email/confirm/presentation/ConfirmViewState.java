/*
 * Marker interface with no methods, used as the type of the state that EmailConfirmContent passes
 * to ConfirmView.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

public interface ConfirmViewState {
}
