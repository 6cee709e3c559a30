/*
 * Builds the SMS confirmation's RuntimeViewModel: its initial step shows Init for the configured
 * process and queues two inputs, one showing that state and one starting an SMS session whose
 * answer is SessionStartSuccess or SessionStartFail, while the logic comes from
 * SmsConfirmDispatcher with the same gateway.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/** Makes the SMS confirmation's view model: it shows Init and starts an SMS session for the process. */
internal class SmsConfirmViewModelFactory(
    private val config: Config,
    interactor: SmsConfirmMarker,
    private val factory: SmsConfirmDispatcher,
    activity: EntryPointActivity,
) : ViewModelProvider.Factory {

    /**
     * If the marker passed in is not a SmsConfirmGateway, building the factory throws
     * ClassCastException.
     */
    private val gateway = interactor as SmsConfirmGateway

    /**
     * Whatever class modelClass asks for, a RuntimeViewModel is returned under an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<SmsConfirm.State, SmsConfirm.Action, SmsConfirm.Effect>(
            "SmsConfirm",
            initial = { dependencies ->
                Out(SmsConfirm.State.Init(config.processId)) {
                    input { dependencies.showState(state) }
                    // The session start uses the same processId as Init.
                    input { gateway.onRestartSession(config.processId) }
                }
            },
            logic = { dependencies -> factory.createLogic(dependencies, gateway) },
        ) as T
}
