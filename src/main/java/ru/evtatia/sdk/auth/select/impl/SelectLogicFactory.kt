/*
 * Builds the account selection's view model and the logic behind it. The first Out shows the
 * single SelectState and waits for the screen. SelectRouter then handles each action. Choosing an
 * account or creating one runs a repository call. Its result comes back as the private Answered
 * action, which becomes a one-time effect for the screen. A ProcessExpired failure turns into
 * LoadingStarted, any other failure into ErrorReceived, and a success into one of the Open effects
 * chosen by the action's process type.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.select.ErrorReceived
import ru.evtatia.sdk.auth.select.LoadingStarted
import ru.evtatia.sdk.auth.select.OpenAccount
import ru.evtatia.sdk.auth.select.OpenDialog
import ru.evtatia.sdk.auth.select.OpenSection
import ru.evtatia.sdk.auth.select.OpenService
import ru.evtatia.sdk.auth.select.ReturnBack
import ru.evtatia.sdk.auth.select.SelectAccountAction
import ru.evtatia.sdk.auth.select.SelectAction
import ru.evtatia.sdk.auth.select.SelectCancel
import ru.evtatia.sdk.auth.select.SelectState
import ru.evtatia.sdk.auth.select.SelectTokenAction
import ru.evtatia.sdk.auth.select.SelectUiState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/** Makes the account selection's view model: SelectAccountScreenFactory's first Out, then SelectRouter. */
internal class SelectLogicFactory(private val repository: RegistrationRepository) : ViewModelProvider.Factory {

    /**
     * The result is always a RuntimeViewModel, whatever modelClass asks for, so callers must
     * request exactly that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<SelectState, SelectAction, SelectUiState>(
            "SelectAccount",
            initial = { dependencies -> Out(SelectState) { SelectAccountScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> SelectRouter(dependencies, repository) },
        ) as T
}

/** The account selection's first Out: shows the accounts and waits for the user. */
internal object SelectAccountScreenFactory {
    /**
     * Shows the builder's state. SelectState has only its companion as a value, so the screen
     * always gets that same state.
     */
    fun create(
        dependencies: RuntimeViewModelDependencies<SelectState, SelectAction, SelectUiState>,
        builder: Out.Builder<SelectState, SelectAction>,
    ) = builder.input { dependencies.showState(builder.state) }
}

/**
 * The account selection: sends the chosen account, or asks for a new one, and opens the step the
 * server answers with. An expired process offers to leave it; other failures show their text.
 */
internal class SelectRouter(
    private val dependencies: RuntimeViewModelDependencies<SelectState, SelectAction, SelectUiState>,
    private val repository: RegistrationRepository,
) : (SelectState, SelectAction) -> Out<SelectState, SelectAction> {

    /**
     * SelectInit and any action not listed fall to Out.skip, with the state unchanged.
     */
    override fun invoke(state: SelectState, action: SelectAction): Out<SelectState, SelectAction> = when (action) {
        is SelectTokenAction -> request(action.processType) { repository.selectAccount(action.processId, action.accountId) }
        is SelectAccountAction -> request(action.processType) { repository.createAccount(action.processId) }
        is Answered -> show(action.effect)
        // Cancelling needs no request: ReturnBack goes straight to the screen.
        SelectCancel -> show(ReturnBack)
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * The state stays SelectState throughout. The call runs inside input, and its outcome is
     * handed back as an Answered action.
     */
    private fun request(type: ProcessType, call: suspend () -> Result<Process>) = Out<SelectState, SelectAction>(SelectState) {
        input {
            // On success, the Open effect is picked from the action's process type, not from the
            // type of the returned process.
            call().fold({ Answered(it.opened(type)) }) {
                // The failure is converted once and used both for the expiry check and for the
                // ErrorReceived text.
                val failure = it.toFailure()
                // Only a FeatureFailure whose error is ProcessExpired becomes LoadingStarted. Any
                // other failure, including other FeatureFailure errors, is shown as ErrorReceived.
                Answered(if ((failure as? FeatureFailure)?.error == RegistrationProcessError.ProcessExpired) LoadingStarted else ErrorReceived(failure))
            }
        }
    }

    private fun show(effect: SelectUiState) = Out<SelectState, SelectAction>(SelectState) {
        // Each effect is sent once, as output, and is not kept in the state.
        output { dependencies.showEffect(effect) }
        // After the effect, the logic waits on the screen's source for the next user action.
        input(dependencies.source)
    }

    /**
     * For example, PASSWORD_RECOVERY gives OpenDialog, while CHANGE_EMAIL or any other unlisted
     * type gives OpenAccount.
     */
    private fun Process.opened(type: ProcessType): SelectUiState = when (type) {
        ProcessType.ENROLLMENT -> OpenService(this)
        ProcessType.REGISTRATION -> OpenSection(this)
        ProcessType.PASSWORD_RECOVERY -> OpenDialog(this)
        else -> OpenAccount(this)
    }

    /**
     * Private, so only request can create it. It carries the chosen effect from request's input
     * back to invoke.
     */
    private class Answered(val effect: SelectUiState) : SelectAction()
}
