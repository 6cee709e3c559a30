/*
 * The factory ignores modelClass and always builds a RuntimeViewModel named "EmailConfirm". Its
 * logic is EmailConfirmReducer2, given the view model's showState, showEffect and source plus the
 * interactor and the optional tracker.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

/** Makes the e-mail confirmation's view model: it shows Init and starts an e-mail session for the process. */
internal class EmailConfirmReducer(
    private val config: Config,
    private val interactor: EmailConfirmDependencies,
    private val effectsTracker: EmailConfirmEffectsTracker?,
    activity: EntryPointActivity,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so this factory must only be asked for a RuntimeViewModel of the
     * e-mail types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>(
            "EmailConfirm",
            initial = { dependencies ->
                Out(EmailConfirm.State.Init(config.processId)) {
                    // The Init state is shown before the session request is queued, so loading is
                    // on screen while the request runs.
                    input { dependencies.showState(state) }
                    // Starts the e-mail session for the config's process; its outcome comes back
                    // into the view model as input.
                    input { interactor.startSession(config.processId) }
                }
            },
            logic = { dependencies ->
                EmailConfirmReducer2(dependencies.showState, dependencies.showEffect, dependencies.source, interactor, effectsTracker)
            },
        ) as T
}
