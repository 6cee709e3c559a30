package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Sends each action of the SMS confirmation to the host's analytics. */
class SmsConfirmStore(private val logger: AnalyticsLogger) : SmsConfirm.AnalyticsLogger {
    override fun invoke(state: SmsConfirm.State, action: SmsConfirm.Action) = logger.onEvent("SmsConfirm." + action.javaClass.simpleName)
}
