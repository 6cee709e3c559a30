/*
 * Single shared InstanceType value, reached only through the INSTANCE constant.
 */
package ru.fp.sdk.corext;

public final class DefaultInstanceHolder implements InstanceType {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
