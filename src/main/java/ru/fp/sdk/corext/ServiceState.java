/*
 * Groups three mutable state flows that describe a service. Each starts from a fixed value: status
 * is NOT_ACTIVE, enabled is false and mode is DEFAULT. Collectors see these initial values until
 * something writes a new one.
 */
package ru.fp.sdk.corext;

import ru.fp.sdk.corext.global.ActivityStatus;

public final class ServiceState {
    public final kotlinx.coroutines.flow.MutableStateFlow enabled;
    public final kotlinx.coroutines.flow.MutableStateFlow mode;
    public final kotlinx.coroutines.flow.MutableStateFlow status;

    public ServiceState() {
        this.status = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ActivityStatus.NOT_ACTIVE);
        this.enabled = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mode = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ServiceMode.DEFAULT);
    }
}
