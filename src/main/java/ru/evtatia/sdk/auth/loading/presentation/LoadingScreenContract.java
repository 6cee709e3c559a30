/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package ru.evtatia.sdk.auth.loading.presentation;

public interface LoadingScreenContract {
}
