package ru.evtatia.sdk.kassa.payments.contract

import ru.evtatia.sdk.kassa.payments.di.notMade

/** The contract screen's view model: wired by the component, not made. */
class ClickEventPayload(vararg dependencies: Any?) : dagger.internal.Factory<Nothing> {
    override fun get() = notMade("The contract screen")
}

class Metrics(val factory: ClickEventPayload)
