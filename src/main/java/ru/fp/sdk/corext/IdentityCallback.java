/*
 * A stateless Callback implementation exposed through one shared INSTANCE.
 */
package ru.fp.sdk.corext;

public final class IdentityCallback implements Callback {
    public static final IdentityCallback INSTANCE = new IdentityCallback();
}
