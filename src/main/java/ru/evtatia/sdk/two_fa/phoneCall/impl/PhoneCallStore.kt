package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/** Sends each action of the phone-call confirmation to the host's analytics. */
internal class PhoneCallStore(private val logger: AnalyticsLogger) : PhoneCall.AnalyticsLogger {
    override fun invoke(state: PhoneCall.State, action: PhoneCall.Action) = logger.onEvent("PhoneCall." + action.javaClass.simpleName)
}
