package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ProcessError

/** What the e-mail confirmation screen asks of its logic: the confirm actions, OffersChecked and ShowHelp among them. */
typealias EmailConfirmAction = ConfirmAction

/** The screen opened for the process. */
class Init(val processType: ProcessType, val processId: String) : ConfirmAction()

/** The user typed [code]; a code of [secretLength] digits goes to the server. */
class CodeEntered(val code: String, val secretLength: Int) : ConfirmAction()

/** Send a new code, unless the process has expired at [expireAt]. */
class ResendStart(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : ConfirmAction()

/** The user wants to leave: offer to drop the process. */
class RestartProcess(val processType: ProcessType, val processId: String) : ConfirmAction()

/** Enter another e-mail instead. */
class LinkClick(val processType: ProcessType, val processId: String) : ConfirmAction()

/** Clear the last refusal from the form. */
data object RetryClick : ConfirmAction()

/** Drop the process and leave. */
data object CancelClick : ConfirmAction()

/** What the e-mail confirmation step shows: the code typed, the offers choice and the server's refusal of the last code. */
sealed class EmailConfirmState : ConfirmState() {

    /** The code is being checked. */
    data class Loading(val code: String, val offersChecked: Boolean, val error: ProcessError?) : EmailConfirmState()

    data class Content(val code: String, val offersChecked: Boolean, val error: ProcessError?) : EmailConfirmState()

    /** A new code is being sent. */
    data class Resending(val code: String, val offersChecked: Boolean) : EmailConfirmState()
}

/** What the e-mail confirmation step tells its screen. */
sealed class EmailConfirmEffect : ConfirmEvent() {

    data object Closed : EmailConfirmEffect()

    data class Failure(val failure: ru.evtatia.sdk.auth.api.model.Failure) : EmailConfirmEffect()

    /** Back to entering the e-mail. */
    data object Finished : EmailConfirmEffect()

    data object Help : EmailConfirmEffect()

    /** The code is right: [answer] is the process at its next step; [accepted] the offers choice. */
    data class MarketingChanged(val accepted: Boolean, val answer: Process) : EmailConfirmEffect()

    /** Offer to drop the process. */
    data object Resent : EmailConfirmEffect()
}
