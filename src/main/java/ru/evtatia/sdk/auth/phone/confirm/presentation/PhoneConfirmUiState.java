/*
 * Has no members; the phone confirmation screen and top bar take it as their state type.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

public interface PhoneConfirmUiState {}
