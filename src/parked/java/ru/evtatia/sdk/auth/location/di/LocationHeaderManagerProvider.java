package ru.evtatia.sdk.auth.location.di;

import D.f_2;

import ru.evtatia.sdk.auth.LocationProvider;
import ru.evtatia.sdk.auth.location.LocationHeaderManager;

public final class LocationHeaderManagerProvider implements d7.c_2 {
    @Override
    public final Object get() {
        LocationHeaderManager locationHeaderManagerProvideLocationHeaderManager = LocationProvider.INSTANCE.provideLocationHeaderManager();
        f_2.h(locationHeaderManagerProvideLocationHeaderManager);
        return locationHeaderManagerProvideLocationHeaderManager;
    }
}
