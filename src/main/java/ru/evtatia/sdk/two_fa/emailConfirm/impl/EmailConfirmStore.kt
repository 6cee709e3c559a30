package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/** The controller's name for the interactor and for the analytics it reports to. */
internal typealias EmailConfirmInteractor = EmailConfirmDependencies
internal typealias EmailConfirmEffectsTracker = EmailConfirm.AnalyticsLogger

/** Sends each action of the e-mail confirmation to the host's analytics. */
internal class EmailConfirmStore(private val logger: AnalyticsLogger) : EmailConfirm.AnalyticsLogger {
    override fun invoke(state: EmailConfirm.State, action: EmailConfirm.Action) = logger.onEvent("EmailConfirm." + action.javaClass.simpleName)
}
