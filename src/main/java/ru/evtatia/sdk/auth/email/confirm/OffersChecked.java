/*
 * Immutable confirm action carrying one checked flag, with value equality so two instances holding
 * the same flag compare and hash as equal.
 */
package ru.evtatia.sdk.auth.email.confirm;

public final class OffersChecked extends ConfirmAction {

    public final boolean isChecked;

    public OffersChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof OffersChecked)) {
            return false;
        }
        OffersChecked offersChecked = (OffersChecked) obj;
        return this.isChecked == offersChecked.isChecked;
    }

    public final int hashCode() {
        // The hash depends only on the flag, matching equals.
        return Boolean.hashCode(this.isChecked);
    }

    public final String toString() {
        return "OffersChecked(isChecked=" + this.isChecked + ")";
    }
}
