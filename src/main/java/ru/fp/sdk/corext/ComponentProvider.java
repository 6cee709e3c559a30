/*
 * Reaches the SdkDatabaseHelper in two lazy steps: first the ComponentHolder held in
 * lazyComponent, then that holder's database Lazy.
 */
package ru.fp.sdk.corext;

import app.core.ComponentHolder;
import kotlin.Lazy;

public final class ComponentProvider {
    public final Lazy lazyComponent;

    public ComponentProvider(Lazy lazyComponent) {
        this.lazyComponent = lazyComponent;
    }

    /**
     * Both values are cast unchecked, so a Lazy that holds another type fails here with
     * ClassCastException.
     */
    public final SdkDatabaseHelper getComponent() {
        return (SdkDatabaseHelper) ((ComponentHolder) lazyComponent.getValue()).getDatabase().getValue();
    }
}
