/*
 * DoubleCheck caches the first result of HEADER_MANAGER, so each component yields one header
 * manager.
 */
package ru.evtatia.sdk.auth.location.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class LocationComponent {
    public final Provider headerManagerProvider = DoubleCheck.provider(LocationProviders.HEADER_MANAGER);
}
