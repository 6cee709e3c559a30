/*
 * Marker interface for success-screen states, with no members of its own.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

public interface SuccessState {}
