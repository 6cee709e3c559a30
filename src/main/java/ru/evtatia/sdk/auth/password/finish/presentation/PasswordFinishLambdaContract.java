/*
 * Declares no members, so implementing it adds no methods.
 */
package ru.evtatia.sdk.auth.password.finish.presentation;

public interface PasswordFinishLambdaContract {}
