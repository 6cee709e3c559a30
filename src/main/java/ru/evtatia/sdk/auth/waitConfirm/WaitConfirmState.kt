package ru.evtatia.sdk.auth.waitConfirm

import org.threeten.bp.OffsetDateTime

/** The wait for a confirmation, which ends at [Content.estimation]. */
sealed interface WaitConfirmState {
    data class Content(val estimation: OffsetDateTime) : WaitConfirmState
}
