/*
 * Wraps one string, set once in the constructor, as a Notification whose value callers read back
 * through getValue.
 */
package ru.fp.sdk.corext;

public final class StringValueHolder implements Notification {
    public final String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
