package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Makes the SMS confirmation's reducer, which reports to [analyticsLogger] when there is one. */
class SmsConfirmDispatcher(private val analyticsLogger: SmsConfirm.AnalyticsLogger?) {

    internal fun createLogic(
        dependencies: RuntimeViewModelDependencies<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>,
        interactor: SmsConfirmGateway,
    ) = SmsConfirmReducer(dependencies.showState, dependencies.showEffect, dependencies.source, interactor, analyticsLogger)
}
