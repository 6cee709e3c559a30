/*
 * UI state for the wait sheet: the expected confirmation moment that drives the timer.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

data class ContentState(val estimation: OffsetDateTime) {
    override fun toString(): String = "Content(estimation=$estimation)"
}
