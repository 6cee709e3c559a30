package ru.evtatia.sdk.auth.location.di;

import d7.f_2;

public final class LocationComponent {
    /**
     * The provider is built from HEADER_MANAGER when the component is constructed.
     */
    public final f_2 headerManagerProvider = d7.b_2.a(LocationProviders.HEADER_MANAGER);
}
