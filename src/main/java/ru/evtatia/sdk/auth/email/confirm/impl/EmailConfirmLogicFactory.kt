/*
 * Runs the e-mail confirmation step for one process. The factory builds a RuntimeViewModel named
 * "EmailConfirm" that starts from an empty Content with offers checked, and EmailConfirmLogic
 * reduces each action against it. Every call first folds Loading or Resending back into Content.
 * It then either shows a new Content, with an optional effect, or starts a request whose block
 * calls the RegistrationRepository. That block maps the repository's result to one of the private
 * actions Confirmed, Sent or Failed, which invoke handles like any screen action. Every repository
 * call uses the processId given to the factory.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.email.confirm.CancelClick
import ru.evtatia.sdk.auth.email.confirm.CodeEntered
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmAction
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmEffect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirmState
import ru.evtatia.sdk.auth.email.confirm.LinkClick
import ru.evtatia.sdk.auth.email.confirm.OffersChecked
import ru.evtatia.sdk.auth.email.confirm.ResendStart
import ru.evtatia.sdk.auth.email.confirm.RestartProcess
import ru.evtatia.sdk.auth.email.confirm.RetryClick
import ru.evtatia.sdk.auth.email.confirm.ShowHelp
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the e-mail confirmation step's view model for the process of [processId]. */
internal class EmailConfirmLogicFactory(
    private val repository: RegistrationRepository,
    private val processId: String,
) : ViewModelProvider.Factory {

    /**
     * The first form has an empty code, offers switched on and no refusal. modelClass is not read,
     * and the view model is cast to the caller's T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>(
            "EmailConfirm",
            initial = { dependencies -> Out(EmailConfirmState.Content("", true, null)) { EmailConfirmScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> EmailConfirmLogic(dependencies, repository, processId) },
        ) as T
}

/**
 * The e-mail confirmation step: sends the code once all its digits are typed, sends a new code
 * while the process lasts, and passes on the step the server names with the offers choice. A wrong
 * code shows in the form; other refusals go to the screen.
 */
internal class EmailConfirmLogic(
    private val dependencies: RuntimeViewModelDependencies<EmailConfirmState, EmailConfirmAction, EmailConfirmEffect>,
    private val repository: RegistrationRepository,
    private val processId: String,
) : (EmailConfirmState, EmailConfirmAction) -> Out<EmailConfirmState, EmailConfirmAction> {

    /**
     * Builds the next Out from the folded form and the action; the state that arrived is kept only
     * for unknown actions.
     */
    override fun invoke(state: EmailConfirmState, action: EmailConfirmAction): Out<EmailConfirmState, EmailConfirmAction> {
        // Loading keeps its code, offers choice and error; Resending has no error, so its error
        // becomes null. For example, Loading("123456", false, null) turns into Content("123456",
        // false, null), so a result arriving after the check still sees the code that was sent.
        val content = when (state) {
            is EmailConfirmState.Content -> state
            is EmailConfirmState.Loading -> EmailConfirmState.Content(state.code, state.offersChecked, state.error)
            is EmailConfirmState.Resending -> EmailConfirmState.Content(state.code, state.offersChecked, null)
        }
        // Screen actions and the private results share this one when. Anything not listed falls to
        // Out.skip with the state as it came in, not the folded content.
        return when (action) {
            is CodeEntered -> if (action.code.length < action.secretLength) {
                // With secretLength 6, the code "123" (length 3, less than 6) only updates the
                // typed code and clears the last refusal; nothing is sent. A code as long as
                // secretLength, or longer, is sent.
                dependencies.show(content.copy(code = action.code, error = null))
            } else {
                // The Loading state keeps the offers choice and drops the old refusal while
                // setSecret runs for processId.
                dependencies.request(EmailConfirmState.Loading(action.code, content.offersChecked, null)) {
                    // A success becomes Confirmed with the returned process; a failure goes
                    // through toFailure and becomes Failed.
                    repository.setSecret(processId, action.code).fold({ Confirmed(it) }, { Failed(it.toFailure()) })
                }
            }
            is OffersChecked -> dependencies.show(content.copy(offersChecked = action.isChecked))
            is ResendStart -> if (action.expireAt.isBefore(OffsetDateTime.now())) {
                // An expireAt earlier than now sends nothing: the form stays as it is and the
                // Resent effect goes to the screen. An expireAt equal to now, or later, requests a
                // new code.
                dependencies.show(content, EmailConfirmEffect.Resent)
            } else {
                // Resending keeps the typed code and the offers choice; folding it back later
                // gives a Content with no error.
                dependencies.request(EmailConfirmState.Resending(content.code, content.offersChecked)) {
                    // The success value is not read, so only Sent comes back; a failure becomes
                    // Failed, just as a wrong code's does.
                    repository.fetchProcessByToken(processId).fold({ Sent }, { Failed(it.toFailure()) })
                }
            }
            is RestartProcess -> dependencies.show(content, EmailConfirmEffect.Resent)
            is LinkClick -> dependencies.show(content, EmailConfirmEffect.Finished)
            is ShowHelp -> dependencies.show(content, EmailConfirmEffect.Help)
            // Empties the code and the refusal but keeps the offers choice.
            RetryClick -> dependencies.show(content.copy(code = "", error = null))
            // The form is kept; only the Closed effect is added.
            CancelClick -> dependencies.show(content, EmailConfirmEffect.Closed)
            is Confirmed -> dependencies.show(content.copy(error = null), EmailConfirmEffect.MarketingChanged(content.offersChecked, action.process))
            // The code typed before the resend stays; only a refusal is cleared.
            Sent -> dependencies.show(content.copy(error = null))
            is Failed -> when (val failure = action.failure) {
                is FeatureFailure -> dependencies.show(content.copy(code = "", error = failure.error))
                else -> dependencies.show(content, EmailConfirmEffect.Failure(failure))
            }
            else -> Out.skip(state, dependencies.source)
        }
    }

    /**
     * Carries the process the server returns for a right code. invoke pairs it in MarketingChanged
     * with the offers choice held in the state at that moment.
     */
    private class Confirmed(val process: Process) : EmailConfirmAction()

    /**
     * The resend's success; it carries no data.
     */
    private data object Sent : EmailConfirmAction()

    /**
     * Carries the failure of any request. A FeatureFailure empties the code and shows its error in
     * the form; any other failure keeps the form and goes to the screen as the Failure effect.
     */
    private class Failed(val failure: Failure) : EmailConfirmAction()
}
