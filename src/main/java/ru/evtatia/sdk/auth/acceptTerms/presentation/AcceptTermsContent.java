/*
 * Value type holding a single progress flag, with equality, hash code and text form all derived
 * from that flag alone.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

public final class AcceptTermsContent {
    public final boolean isProgress;

    public AcceptTermsContent(boolean z) {
        this.isProgress = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof AcceptTermsContent)) {
            return false;
        }
        return this.isProgress == ((AcceptTermsContent) obj).isProgress;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isProgress);
    }

    @Override
    public final String toString() {
        return "Content(isProgress=" + this.isProgress + ")";
    }
}
