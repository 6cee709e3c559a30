/*
 * Runs the e-mail entry step. The factory builds a RuntimeViewModel named "EmailEnter" whose first
 * EmailContent holds the prefilled e-mail, or an empty one, with its validity from isValid.
 * EmailEnterLogic folds a Loading back into the EmailContent it wraps and then answers the action.
 * A screen action either changes the form or starts startProcess. The request's block turns the
 * repository's answer into a success action or ShowFailure, which comes back through invoke. The
 * success effects carry the server's process and the e-mail from the state.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.email.enter.CheckExpiration
import ru.evtatia.sdk.auth.email.enter.EmailChanged
import ru.evtatia.sdk.auth.email.enter.EmailContent
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.SendEmail
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowFailure
import ru.evtatia.sdk.auth.email.enter.ShowFailureMessage
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.email.enter.ShowNextStep
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the e-mail step's view model, its field filled with the e-mail the server knows. */
internal class EmailEnterLogicFactory(
    private val repository: RegistrationRepository,
    private val prefilledEmail: String?,
    private val isValid: (String) -> Boolean,
) : ViewModelProvider.Factory {

    /**
     * isValid runs only here, on the first e-mail; after that, validity comes with each
     * EmailChanged. A null prefilledEmail gives "", which is checked like any other text.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>(
            "EmailEnter",
            initial = { dependencies ->
                val email = prefilledEmail.orEmpty()
                Out(EmailContent(email, null, isValid(email))) { EmailEnterScreenFactory.create(dependencies, this) }
            },
            logic = { dependencies -> EmailEnterLogic(dependencies, repository) },
        ) as T
}

/**
 * The e-mail step: keeps the e-mail typed, sends it and passes on the step the server names, as a
 * registration's step or another process's. An expired process, or a refusal the form cannot show,
 * goes to the screen.
 */
internal class EmailEnterLogic(
    private val dependencies: RuntimeViewModelDependencies<EmailEnterState, EmailEnterAction, EmailEnterEffect>,
    private val repository: RegistrationRepository,
) : (EmailEnterState, EmailEnterAction) -> Out<EmailEnterState, EmailEnterAction> {

    /**
     * Builds the next Out from the unwrapped form and the action; the state that arrived is kept
     * only for unknown actions.
     */
    override fun invoke(state: EmailEnterState, action: EmailEnterAction): Out<EmailEnterState, EmailEnterAction> {
        // Loading holds the form as it was when the e-mail was sent, so the results below read the
        // e-mail that was actually sent.
        val content = when (state) {
            is EmailContent -> state
            is Loading -> state.content
        }
        // Any action not listed falls to Out.skip with the state as it came in. EmailChanged
        // replaces the whole form with no server error, so a refusal clears as soon as the user
        // edits.
        return when (action) {
            is CheckExpiration -> if (action.expireAt?.isBefore(OffsetDateTime.now()) == true) {
                // Only an expireAt earlier than now counts as expired. The refusal goes to the
                // screen as a ShowFailureMessage wrapping ProcessExpired, and the form stays.
                dependencies.show(content, ShowFailureMessage(FeatureFailure(RegistrationProcessError.ProcessExpired)))
            } else {
                // A null expireAt, or one that has not yet passed, shows the form unchanged.
                dependencies.show(content)
            }
            is EmailChanged -> dependencies.show(EmailContent(action.email, null, action.isValidEmail))
            is SendEmail -> dependencies.request(Loading(content)) {
                // The processId comes from the action, not from the factory. REGISTRATION gives
                // SendEmailRegistrationSuccess and any other type gives SendEmailSuccess. A
                // failure becomes ShowFailure: a FeatureFailure puts its error in the form and
                // keeps the e-mail and its validity, while any other failure goes out as
                // ShowFailureMessage.
                repository.startProcess(action.processId, content.email).fold(
                    { if (action.processType == ProcessType.REGISTRATION) SendEmailRegistrationSuccess(it) else SendEmailSuccess(it) },
                    { ShowFailure(it.toFailure()) },
                )
            }
            is SendEmailRegistrationSuccess -> dependencies.show(content, ShowNextRegistrationStep(action.process, content.email))
            is SendEmailSuccess -> dependencies.show(content, ShowNextStep(action.process, content.email))
            is ShowFailure -> when (val failure = action.failure) {
                is FeatureFailure -> dependencies.show(EmailContent(content.email, failure.error, content.emailIsValid))
                else -> dependencies.show(content, ShowFailureMessage(failure))
            }
            else -> Out.skip(state, dependencies.source)
        }
    }

}
