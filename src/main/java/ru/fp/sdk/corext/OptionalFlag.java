/*
 * A boolean that may be absent. The no-argument constructor sets both fields false, and the other
 * constructor sets present true with the given value.
 */
package ru.fp.sdk.corext;

public final class OptionalFlag {

    public final boolean enabled;
    public final boolean present;

    public OptionalFlag() {
        this.enabled = false;
        this.present = false;
    }

    public OptionalFlag(boolean enabled) {
        this.enabled = enabled;
        this.present = true;
    }
}
