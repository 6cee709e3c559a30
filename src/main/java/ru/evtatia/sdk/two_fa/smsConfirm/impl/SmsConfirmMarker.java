/*
 * Declares SmsConfirmMarker, an interface with no members at all.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

public interface SmsConfirmMarker {}
