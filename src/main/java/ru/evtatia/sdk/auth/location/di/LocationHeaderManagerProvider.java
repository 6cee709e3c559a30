/*
 * Dagger factory whose get asks LocationProvider.INSTANCE for a LocationHeaderManager on every
 * call and returns it unchanged.
 */
package ru.evtatia.sdk.auth.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.LocationProvider;
import ru.evtatia.sdk.auth.location.LocationHeaderManager;

public final class LocationHeaderManagerProvider implements Factory {
    @Override
    public final Object get() {
        LocationHeaderManager locationHeaderManagerProvideLocationHeaderManager = LocationProvider.INSTANCE.provideLocationHeaderManager();
        // Throws NullPointerException if the provider method returned null, so get never yields
        // null.
        Preconditions.checkNotNullFromProvides(locationHeaderManagerProvideLocationHeaderManager);
        return locationHeaderManagerProvideLocationHeaderManager;
    }
}
