package ru.evtatia.sdk.auth.password.create

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * What the new-password screen asks of its logic; this class itself tells that the screen opened
 * for a process of [processType].
 */
open class PasswordCreateAction(val processType: ProcessType? = null)

class PasswordChanged(val password: String) : PasswordCreateAction()

class ConfirmPasswordChanged(val password: String) : PasswordCreateAction()

/** The generator filled both fields with [password]. */
class PasswordGenerated(val password: String) : PasswordCreateAction()

class OffersCheckedChanged(val isChecked: Boolean) : PasswordCreateAction()

/** Set the password for the process of [processId], which expires at [expireAt] if the route knows when. */
class SubmitPassword(processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : PasswordCreateAction(processType)

/** The user wants to leave: ask whether to drop the process. */
class CloseProcess(processType: ProcessType) : PasswordCreateAction(processType)

/** Drop the process and leave. */
data object ResetProcess : PasswordCreateAction()

/** What the new-password step shows: the two fields with the password rules it meets, or progress. */
sealed interface PasswordCreateState

/**
 * The form: [hasLetters], [hasLength] and [hasDigits] are the rules the password meets;
 * [passwordError] and [confirmPasswordError] mark the fields that stopped the last submit.
 */
data class PasswordCreateFormState(
    val password: String = "",
    val confirmPassword: String = "",
    val hasLetters: Boolean = false,
    val hasLength: Boolean = false,
    val hasDigits: Boolean = false,
    val passwordError: Boolean = false,
    val confirmPasswordError: Boolean = false,
    val isOffersChecked: Boolean = true,
) : PasswordCreateState

data class PasswordCreateProgressState(val form: PasswordCreateFormState) : PasswordCreateState {
    val password get() = form.password
    val confirmPassword get() = form.confirmPassword
}

/** What the new-password step tells its screen. */
sealed interface PasswordCreateEvent

typealias PasswordCreateEffect = PasswordCreateEvent

/** The user asked to leave: offer to drop the process. */
data object ProcessingStarted : PasswordCreateEvent

/** The server refused the password with [error]. */
class ProcessingFailed(val error: ProcessError) : PasswordCreateEvent

/** The password could not be set: [details] tells why. */
class PasswordSubmitted(val details: Failure) : PasswordCreateEvent

/** The password is set; [result] is the process at its next step. */
class AuthSucceeded(val result: Process, val isMarketingNewsletterAccepted: Boolean) : PasswordCreateEvent

/** The new account's password is set; [result] is the registration at its next step. */
class RegistrationSucceeded(val result: Process, val isMarketingNewsletterAccepted: Boolean) : PasswordCreateEvent

data object Cancelled : PasswordCreateEvent
