/*
 * Abstract base type for confirm states; it declares no members of its own.
 */
package ru.evtatia.sdk.auth.email.confirm;

public abstract class ConfirmState {
}
