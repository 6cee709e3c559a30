/*
 * Single shared HolderType value, reached only through the INSTANCE constant.
 */
package ru.fp.sdk.corext;

public final class AlternateInstanceHolder implements HolderType {
    public static final AlternateInstanceHolder INSTANCE = new AlternateInstanceHolder();
}
