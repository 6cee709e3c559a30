package ru.evtatia.sdk.auth.waitConfirm

import org.threeten.bp.OffsetDateTime

/** What the wait-for-confirmation sheet shows: when the wait ends. */
sealed interface WaitConfirmState {

    data class Content(val estimation: OffsetDateTime) : WaitConfirmState
}
