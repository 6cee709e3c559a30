/*
 * Builds the nickname step's view model and logic. The form starts idle with the nickname given to
 * the factory, or empty when that is null. Each edit replaces the nickname, and Submit saves it
 * through RegistrationRepository.setNickname. The result re-enters the logic as a private Saved or
 * Failed action, which clears the progress flag and hands the screen a NicknameSuccess or a
 * NicknameError.
 */
package ru.evtatia.sdk.auth.nickname.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.nickname.NicknameAction
import ru.evtatia.sdk.auth.nickname.NicknameError
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.NicknameSuccess
import ru.evtatia.sdk.auth.nickname.presentation.NicknameContent
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the nickname step's view model, its field filled with the nickname the account has. */
internal class NicknameLogicFactory(
    private val repository: RegistrationRepository,
    private val nickname: String?,
) : ViewModelProvider.Factory {

    /**
     * Unchecked cast: any class that is asked for gets this RuntimeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<NicknameContent, NicknameAction, NicknameState>(
            "Nickname",
            initial = { dependencies -> Out(NicknameContent(false, nickname.orEmpty())) { NicknameScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> NicknameLogic(dependencies, repository) },
        ) as T
}

/** The nickname step: keeps the nickname typed, saves it and passes on the account and the step the server names next. */
internal class NicknameLogic(
    private val dependencies: RuntimeViewModelDependencies<NicknameContent, NicknameAction, NicknameState>,
    private val repository: RegistrationRepository,
) : (NicknameContent, NicknameAction) -> Out<NicknameContent, NicknameAction> {

    /**
     * An edit shows the new text with no progress: typing "ann" gives NicknameContent(false,
     * "ann").
     */
    override fun invoke(state: NicknameContent, action: NicknameAction): Out<NicknameContent, NicknameAction> = when (action) {
        is NicknameAction.NicknameChanged -> dependencies.show(NicknameContent(false, action.nickname))
        is NicknameAction.Submit -> dependencies.request(state.copy(isProgress = true)) {
            // Sends the nickname held in the state when Submit arrives. Success becomes Saved with
            // the next process, and an error becomes Failed with a Failure.
            repository.setNickname(action.processId, state.nickname).fold({ Saved(it) }, { Failed(it.toFailure()) })
        }
        is Saved -> dependencies.show(state.copy(isProgress = false), NicknameSuccess(UserAccount(state.nickname), action.process))
        is Failed -> dependencies.show(state.copy(isProgress = false), NicknameError(action.failure))
        else -> Out.skip(state, dependencies.source)
    }

    /**
     * It carries only the process, so the account in NicknameSuccess is built from the nickname
     * held in the state.
     */
    private class Saved(val process: Process) : NicknameAction()

    private class Failed(val failure: Failure) : NicknameAction()
}
