package ru.evtatia.sdk.two_fa.emailConfirm.impl;

/**
 * Declares no members; implementors are passed around as one type.
 */
public interface EmailConfirmDependencies {
}
