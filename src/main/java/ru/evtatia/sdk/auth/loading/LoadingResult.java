/*
 * Abstract base with no members; it can only be subclassed, never instantiated.
 */
package ru.evtatia.sdk.auth.loading;

public abstract class LoadingResult {
}
