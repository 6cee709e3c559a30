/*
 * Abstract base type for confirm events; it declares no members of its own.
 */
package ru.evtatia.sdk.auth.email.confirm;

public abstract class ConfirmEvent {
}
