/*
 * Builds and runs the password-enter step. The factory makes a RuntimeViewModel whose first state
 * is an empty form with no error and whose logic is PasswordEnterLogic, which turns each action
 * into the next state plus an optional effect. Submits and password recovery go through request
 * with a Progress state. The repository call's outcome returns to invoke as the private Answered
 * or Failed action, which restores the form and then either navigates or is sorted by refused.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterModel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.toRoute
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the password step's view model for the process of [processId]. */
internal class PasswordEnterLogicFactory(
    private val repository: RegistrationRepository,
    private val processId: String,
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked: the cast assumes the caller asked for this RuntimeViewModel type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>(
            "PasswordEnter",
            initial = { dependencies -> Out(PasswordEnterModel.Content("", null)) { PasswordEnterScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> PasswordEnterLogic(dependencies, repository, processId) },
        ) as T
}

/**
 * The password step: sends the password unless the process has expired, and passes on the step the
 * server names. A wrong password shows in the form with the attempts left; an expired process
 * offers to start again; a locked account, to write to support.
 */
internal class PasswordEnterLogic(
    private val dependencies: RuntimeViewModelDependencies<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>,
    private val repository: RegistrationRepository,
    private val processId: String,
) : (PasswordEnterModel, PasswordEnterAction) -> Out<PasswordEnterModel, PasswordEnterAction> {

    override fun invoke(state: PasswordEnterModel, action: PasswordEnterAction): Out<PasswordEnterModel, PasswordEnterAction> {
        // Both states keep the typed password, so Answered and Failed, which carry none, can put
        // it back into the form.
        val password = when (state) {
            is PasswordEnterModel.Content -> state.password
            is PasswordEnterModel.Progress -> state.password
        }
        return when (action) {
            is PasswordEnterAction.PasswordInput -> dependencies.show(PasswordEnterModel.Content(action.password, null))
            is PasswordEnterAction.PasswordSubmit -> if (action.expireAt.isBefore(OffsetDateTime.now())) {
                // An expireAt already in the past is not sent to the repository; the state stays
                // as it is and ShowProgress offers to start again.
                dependencies.show(state, PasswordEnterEffect.ShowProgress)
            } else {
                // Uses the process id carried by the action, not the one given to the factory.
                request(action.password) { repository.setPassword(action.processId, action.password) }
            }
            // Recovery uses the factory's process id and keeps the current password in the
            // Progress state.
            PasswordEnterAction.ForgotPasswordClick -> request(password) { repository.recoverPassword(processId) }
            // Restarts at AuthLoading without adding it to the back stack; the state is left
            // unchanged.
            PasswordEnterAction.RetryClick ->
                dependencies.show(state, PasswordEnterEffect.Navigate(AuthRoute.AuthLoading(isAddedToBackStack = false)))
            is Answered -> dependencies.show(PasswordEnterModel.Content(password, null), PasswordEnterEffect.Navigate(action.process.toRoute()))
            is Failed -> refused(password, action.failure)
            else -> Out.skip(state, dependencies.source)
        }
    }

    private fun refused(password: String, failure: Failure) = when {
        // Checked first so the later branches see failure smart-cast to FeatureFailure and can
        // read its error; other failures clear the form's error and reach the screen as ShowError.
        failure !is FeatureFailure -> dependencies.show(PasswordEnterModel.Content(password, null), PasswordEnterEffect.ShowError(failure))
        failure.error == RegistrationProcessError.ProcessExpired -> dependencies.show(PasswordEnterModel.Content(password, null), PasswordEnterEffect.ShowProgress)
        failure.error == ErrorContactTechnicalSupport -> dependencies.show(PasswordEnterModel.Content(password, null), PasswordEnterEffect.ContactSupport)
        else -> dependencies.show(PasswordEnterModel.Content(password, failure))
    }

    private fun request(password: String, call: suspend () -> Result<Process>) =
        dependencies.request<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>(PasswordEnterModel.Progress(password)) {
            // A successful Result becomes Answered; a failed one has its throwable turned into a
            // Failure and becomes Failed.
            call().fold({ Answered(it) }, { Failed(it.toFailure()) })
        }

    /**
     * Private, so only this logic can create these result actions; the screen cannot send them.
     */
    private class Answered(val process: Process) : PasswordEnterAction()

    private class Failed(val failure: Failure) : PasswordEnterAction()
}
