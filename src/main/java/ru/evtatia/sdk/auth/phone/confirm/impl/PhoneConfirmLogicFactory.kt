/*
 * Runs the phone-confirmation step, starting from Loading. A PhoneConfirmProcessAction fetches the
 * process status, whose phone data builds the code form; until a form exists, a failure is passed
 * on as Refused and any other input is skipped. Once the form is shown, it sends the code when it
 * is long enough and fetches a fresh status on resend. Results come back to invoke as the private
 * Sent, Confirmed and Failed actions.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.ProcessConfirmPhone
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEffect
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmProcessAction
import ru.evtatia.sdk.auth.phone.confirm.presentation.Content
import ru.evtatia.sdk.auth.phone.confirm.presentation.Loading
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the phone confirmation step's view model for the process of [processId]; [failureText] words a refusal. */
internal class PhoneConfirmLogicFactory(
    private val repository: RegistrationRepository,
    private val processId: String,
    private val failureText: (Failure) -> String,
) : ViewModelProvider.Factory {

    /**
     * The same failureText is handed to every logic this factory makes; modelClass is ignored by
     * the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PhoneConfirmUiState, PhoneConfirmAction, PhoneConfirmEffect>(
            "PhoneConfirm",
            initial = { dependencies -> Out(Loading) { PhoneConfirmScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> PhoneConfirmLogic(dependencies, repository, processId, failureText) },
        ) as T
}

/**
 * The phone confirmation step: has the code sent (again, once the server allows), and sends the
 * code once all its digits are typed. A wrong code shows under the empty field; the right one
 * passes on the step the server names.
 */
internal class PhoneConfirmLogic(
    private val dependencies: RuntimeViewModelDependencies<PhoneConfirmUiState, PhoneConfirmAction, PhoneConfirmEffect>,
    private val repository: RegistrationRepository,
    private val processId: String,
    private val failureText: (Failure) -> String,
) : (PhoneConfirmUiState, PhoneConfirmAction) -> Out<PhoneConfirmUiState, PhoneConfirmAction> {

    override fun invoke(state: PhoneConfirmUiState, action: PhoneConfirmAction): Out<PhoneConfirmUiState, PhoneConfirmAction> {
        val content = state as? Content
        // Branches are tried in order, so Sent and a form-less Failed are handled even while
        // Loading, before the content == null guard skips everything else.
        return when {
            action is PhoneConfirmProcessAction -> send(state)
            // A new Sent, including one after a resend, replaces the whole form with one built
            // from the process's phone, secretLength and nextResendFrom.
            action is Sent -> dependencies.show(action.process.let { Content("", it.phone, it.secretLength, it.nextResendFrom, false, null) })
            action is Failed && content == null -> dependencies.show(state, PhoneConfirmEffect.Refused(action.failure))
            content == null -> Out.skip(state, dependencies.source)
            // Resend shows progress on the form and fetches the process status again; its Sent
            // rebuilds the form.
            action is PhoneConfirmAction.ResendClick -> send(content.copy(isProgress = true))
            // Fewer characters than codeLength only update the field; with codeLength 4, "12" is
            // just shown, while "1234" or anything longer falls to the next branch and is sent.
            action is PhoneConfirmAction.CodeChanged && action.code.length < content.codeLength ->
                dependencies.show(content.copy(confirmCode = action.code, failure = null))
            action is PhoneConfirmAction.CodeChanged -> dependencies.request(content.copy(confirmCode = action.code, isProgress = true, failure = null)) {
                repository.setSecret(processId, action.code).fold({ Confirmed(it) }, { Failed(it.toFailure()) })
            }
            action is Confirmed -> dependencies.show(content.copy(isProgress = false), PhoneConfirmEffect.Next(action.process))
            // A failure once the form exists, from a wrong code or a resend, empties the code and
            // shows failureText's wording in the form.
            action is Failed -> dependencies.show(content.copy(confirmCode = "", isProgress = false, failure = failureText(action.failure)))
            else -> Out.skip(state, dependencies.source)
        }
    }

    private fun send(state: PhoneConfirmUiState) = dependencies.request(state) {
        // The status must be a ProcessConfirmPhone; any other process type makes this cast throw
        // inside the request.
        repository.fetchProcessStatus(processId).fold({ Sent(it as ProcessConfirmPhone) }, { Failed(it.toFailure()) })
    }

    private class Sent(val process: ProcessConfirmPhone) : PhoneConfirmAction()

    private class Confirmed(val process: Process) : PhoneConfirmAction()

    private class Failed(val failure: Failure) : PhoneConfirmAction()
}
