package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.ActivityStatus;

public final class ServiceState {
    public final c9.p0_2 enabled;
    public final c9.p0_2 mode;
    public final c9.p0_2 status;

    /**
     * Starts as NOT_ACTIVE, disabled and in DEFAULT mode until something writes these states.
     */
    public ServiceState() {
        this.status = c9.c0_2.b(ActivityStatus.NOT_ACTIVE);
        this.enabled = c9.c0_2.b(Boolean.FALSE);
        this.mode = c9.c0_2.b(ServiceMode.DEFAULT);
    }
}
