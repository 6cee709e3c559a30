/*
 * Immutable Notification that carries one name string, stored as given without checks.
 */
package ru.fp.sdk.corext;

public final class NamedValue implements Notification {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }
}
