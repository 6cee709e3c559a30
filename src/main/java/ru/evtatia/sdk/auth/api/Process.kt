package ru.evtatia.sdk.auth.api

import org.threeten.bp.OffsetDateTime

/**
 * A process on the sign-in server at the step it waits for; each step is its own subtype, which
 * AuthNavigationActions.open turns into that step's route.
 */
interface Process {
    val processId: String
    val processType: ProcessType
    val expireAt: OffsetDateTime
}
