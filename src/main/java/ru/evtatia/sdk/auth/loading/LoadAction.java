/*
 * Value object that carries one flag into the loading flow as a LoadingAction; equality, hash and
 * text all come from isForcedRegistration alone.
 */
package ru.evtatia.sdk.auth.loading;

public final class LoadAction extends LoadingAction {
    public final boolean isForcedRegistration;

    public LoadAction(boolean isForcedRegistration) {
        this.isForcedRegistration = isForcedRegistration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadAction)) {
            return false;
        }
        LoadAction loadAction = (LoadAction) obj;
        // Two instances with the same flag are equal, so LoadAction(true) equals any other
        // LoadAction(true).
        return this.isForcedRegistration == loadAction.isForcedRegistration;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isForcedRegistration);
    }

    @Override
    public final String toString() {
        return "Load(isForcedRegistration=" + this.isForcedRegistration + ')';
    }
}
