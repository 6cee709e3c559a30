/*
 * Builds the new-password step's view model and the reducer behind it. The factory wires a
 * RuntimeViewModel whose first Out shows an empty PasswordCreateFormState; every later action goes
 * through PasswordCreateLogic. The logic works on the form whether or not a request is in flight,
 * rechecks the rules on each password edit, and sends the password only from submit. The
 * repository's answer comes back as a private Answered or Failed action, which the logic turns
 * into a success or failure event for the screen.
 */
package ru.evtatia.sdk.auth.password.create.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.toFailure
import ru.evtatia.sdk.auth.password.create.AuthSucceeded
import ru.evtatia.sdk.auth.password.create.Cancelled
import ru.evtatia.sdk.auth.password.create.CloseProcess
import ru.evtatia.sdk.auth.password.create.ConfirmPasswordChanged
import ru.evtatia.sdk.auth.password.create.OffersCheckedChanged
import ru.evtatia.sdk.auth.password.create.PasswordChanged
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateFormState
import ru.evtatia.sdk.auth.password.create.PasswordCreateProgressState
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.PasswordGenerated
import ru.evtatia.sdk.auth.password.create.PasswordSubmitted
import ru.evtatia.sdk.auth.password.create.ProcessingFailed
import ru.evtatia.sdk.auth.password.create.ProcessingStarted
import ru.evtatia.sdk.auth.password.create.RegistrationSucceeded
import ru.evtatia.sdk.auth.password.create.ResetProcess
import ru.evtatia.sdk.auth.password.create.SubmitPassword
import ru.evtatia.sdk.auth.utils.request
import ru.evtatia.sdk.auth.utils.show
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies

/** Makes the new-password step's view model. */
internal class PasswordCreateLogicFactory(private val repository: RegistrationRepository) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever modelClass asks for, this factory returns the
     * RuntimeViewModel built here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>(
            "PasswordCreate",
            initial = { dependencies -> Out(PasswordCreateFormState()) { PasswordCreateScreenFactory.create(dependencies, this) } },
            logic = { dependencies -> PasswordCreateLogic(dependencies, repository) },
        ) as T
}

/**
 * The new-password step: checks the password against the rules the screen lists (8 to 64
 * characters, upper- and lower-case letters, a digit) and against its repetition, and sends it only
 * when both hold and the process has not expired. The server's answer finishes the step.
 */
internal class PasswordCreateLogic(
    private val dependencies: RuntimeViewModelDependencies<PasswordCreateState, PasswordCreateAction, PasswordCreateEffect>,
    private val repository: RegistrationRepository,
) : (PasswordCreateState, PasswordCreateAction) -> Out<PasswordCreateState, PasswordCreateAction> {

    override fun invoke(state: PasswordCreateState, action: PasswordCreateAction): Out<PasswordCreateState, PasswordCreateAction> {
        // A progress state still carries its form. Actions that arrive during a request work on
        // that form, and each branch below shows a plain form again.
        val form = when (state) {
            is PasswordCreateFormState -> state
            is PasswordCreateProgressState -> state.form
        }
        // Editing either field clears that field's error flag. Only a new password or a generated
        // one reruns the rule check; editing the repetition leaves the flags as they were.
        return when (action) {
            is PasswordChanged -> dependencies.show(checked(form.copy(password = action.password, passwordError = false)))
            is ConfirmPasswordChanged -> dependencies.show(form.copy(confirmPassword = action.password, confirmPasswordError = false))
            is PasswordGenerated -> dependencies.show(checked(form.copy(password = action.password, confirmPassword = action.password)))
            is OffersCheckedChanged -> dependencies.show(form.copy(isOffersChecked = action.isChecked))
            is CloseProcess -> dependencies.show(form, ProcessingStarted)
            // ResetProcess is a data object, so it is matched by equality rather than by type.
            ResetProcess -> dependencies.show(form, Cancelled)
            is SubmitPassword -> submit(form, action)
            is Answered -> dependencies.show(form, action.succeeded(form.isOffersChecked))
            is Failed -> dependencies.show(form, (action.failure as? FeatureFailure)?.let { ProcessingFailed(it.error) } ?: PasswordSubmitted(action.failure))
            else -> Out.skip(state, dependencies.source)
        }
    }

    /**
     * Unicode case and digits count, not only ASCII. For example, "Abcdefg1" meets all three
     * rules. "abcdefgh" has the right length but fails letters (no upper case) and digits.
     */
    private fun checked(form: PasswordCreateFormState) = form.copy(
        hasLetters = form.password.any(Char::isUpperCase) && form.password.any(Char::isLowerCase),
        hasLength = form.password.length in 8..64,
        hasDigits = form.password.any(Char::isDigit),
    )

    private fun submit(form: PasswordCreateFormState, action: SubmitPassword): Out<PasswordCreateState, PasswordCreateAction> {
        // Submit reads the flags stored by checked on the last password edit rather than
        // recomputing them.
        val broken = !(form.hasLetters && form.hasLength && form.hasDigits)
        val differs = form.confirmPassword != form.password
        return when {
            // Expiry is checked first, so an expired process reports ProcessExpired even when the
            // fields are wrong; a null expireAt never counts as expired. Next, both error flags
            // are set together: a valid password with a different repetition gives passwordError
            // false and confirmPasswordError true.
            action.expireAt?.isBefore(OffsetDateTime.now()) == true -> dependencies.show(form, ProcessingFailed(RegistrationProcessError.ProcessExpired))
            broken || differs -> dependencies.show(form.copy(passwordError = broken, confirmPasswordError = differs))
            else -> dependencies.request(PasswordCreateProgressState(form)) {
                repository.setPassword(action.processId, form.password).fold({ Answered(it, action.processType) }, { Failed(it.toFailure()) })
            }
        }
    }

    /**
     * REGISTRATION gives RegistrationSucceeded; any other type, or null, gives AuthSucceeded. Both
     * carry the offers checkbox as it stands in the form when the answer arrives.
     */
    private class Answered(val process: Process, processType: ProcessType?) : PasswordCreateAction(processType) {
        fun succeeded(offers: Boolean) =
            if (processType == ProcessType.REGISTRATION) RegistrationSucceeded(process, offers) else AuthSucceeded(process, offers)
    }

    private class Failed(val failure: Failure) : PasswordCreateAction()
}
