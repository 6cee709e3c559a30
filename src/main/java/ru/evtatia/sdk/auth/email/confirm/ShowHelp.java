/*
 * Stateless confirm action with one shared instance; equals treats every ShowHelp as equal, and
 * hashCode returns a fixed constant to match.
 */
package ru.evtatia.sdk.auth.email.confirm;

public final class ShowHelp extends ConfirmAction {
    public static final ShowHelp instance = new ShowHelp();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowHelp)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 308949954;
    }

    public final String toString() {
        return "ShowHelp";
    }
}
