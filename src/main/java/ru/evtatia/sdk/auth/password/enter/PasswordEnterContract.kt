package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.router.BaseRoute

/** What the password step shows: the form with the server's refusal of the last password, or progress. */
sealed interface PasswordEnterModel {

    data class Content(val password: String, val error: FeatureFailure?) : PasswordEnterModel

    data class Progress(val password: String) : PasswordEnterModel
}

/** What the password screen asks of its logic. */
abstract class PasswordEnterAction {

    /** The screen opened for a process of [processType]. */
    class Init(val processType: ProcessType) : PasswordEnterAction()

    data object ForgotPasswordClick : PasswordEnterAction()

    class PasswordInput(val password: String) : PasswordEnterAction()

    class PasswordSubmit(
        val password: String,
        val processId: String,
        val expireAt: OffsetDateTime,
        val processType: ProcessType,
    ) : PasswordEnterAction()

    /** Start again, once the process has expired. */
    data object RetryClick : PasswordEnterAction()
}

/** What the password step asks of its screen. */
sealed interface PasswordEnterEffect {

    data class ShowError(val failure: Failure) : PasswordEnterEffect

    /** The process has expired: offer to start again. */
    data object ShowProgress : PasswordEnterEffect

    data object ContactSupport : PasswordEnterEffect

    data class Navigate(val next: BaseRoute) : PasswordEnterEffect

    data object Back : PasswordEnterEffect
}
