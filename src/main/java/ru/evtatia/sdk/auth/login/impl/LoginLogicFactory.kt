/*
 * Builds the login step's view model and its logic. The view model starts from an empty, idle form
 * that LoginScreenFactory shows, then feeds every action to LoginLogic. Continue sends the typed
 * login through RegistrationRepository.setLogin. The answer comes back into the same logic as a
 * private Answered or Failed action, which clears the progress flag and hands a LoginResult to the
 * screen.
 */
package ru.evtatia.sdk.auth.login.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginResult
import ru.evtatia.sdk.auth.login.presentation.LoginContent
import ru.evtatia.sdk.auth.login.presentation.LoginUiState
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the login step's view model: LoginScreenFactory's first Out, then LoginLogic. */
internal class LoginLogicFactory(private val repository: RegistrationRepository) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever class is asked for, this RuntimeViewModel is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<LoginUiState, LoginAction, LoginResult>(
            "Login",
            initial = { dependencies -> Out(LoginContent(false, "")) { LoginScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> LoginLogic(dependencies, repository) },
        ) as T
}

/** The login step: keeps the login typed, sends it on Continue and passes on the step the server names. */
internal class LoginLogic(
    private val dependencies: RuntimeViewModelDependencies<LoginUiState, LoginAction, LoginResult>,
    private val repository: RegistrationRepository,
) : (LoginUiState, LoginAction) -> Out<LoginUiState, LoginAction> {

    override fun invoke(state: LoginUiState, action: LoginAction): Out<LoginUiState, LoginAction> {
        // Every state this logic shows is LoginContent, which the cast relies on. The login that
        // is sent and kept always comes from the state, not from the action.
        val login = (state as LoginContent).login
        return when (action) {
            is LoginAction.LoginChanged -> dependencies.show(LoginContent(false, action.login))
            is LoginAction.NextClick -> dependencies.request(LoginContent(true, login)) {
                // The request's result becomes the next action: a process as Answered, or an error
                // turned into a Failure as Failed.
                repository.setLogin(action.processId, login).fold({ Answered(it) }, { Failed(it.toFailure()) })
            }
            is Answered -> dependencies.show(LoginContent(false, login), LoginResult.Next(action.process))
            is Failed -> dependencies.show(LoginContent(false, login), LoginResult.Refused(action.failure))
            else -> Out.skip(state, dependencies.source)
        }
    }

    /**
     * It is private, so only the request above can raise it.
     */
    private class Answered(val process: Process) : LoginAction()

    private class Failed(val failure: Failure) : LoginAction()
}
