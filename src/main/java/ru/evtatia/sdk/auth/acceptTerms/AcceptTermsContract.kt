package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The terms step: [isProgress] while the acceptance goes to the server. */
data class AcceptTermsState(val isProgress: Boolean)

/** What the user does on the terms step; the screen sends it with the route's process type when it opens. */
open class AcceptTermsAction(val processType: ProcessType)

/** The user accepts the terms of [processId]. */
class AcceptTermsAccepted(val processId: String, processType: ProcessType) : AcceptTermsAction(processType)

sealed interface AcceptTermsEffect {

    /** The terms are accepted: [process] goes on to its next step. */
    data class Next(val process: Process) : AcceptTermsEffect

    data class ShowFailure(val failure: Failure) : AcceptTermsEffect
}
