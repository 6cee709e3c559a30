/*
 * Stateless Marker2 singleton; code shares the one INSTANCE rather than creating new ones.
 */
package ru.fp.sdk.corext;

public final class EmptyResultHolder implements Marker2 {
    public static final EmptyResultHolder INSTANCE = new EmptyResultHolder();
}
