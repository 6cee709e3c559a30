/*
 * Immutable snapshot of the loaded confirmation form, read by ConfirmPhoneContent to draw input,
 * error, description and resend timer.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class Content(
    val confirmCode: String,
    val phone: String?,
    val codeLength: Int,
    val nextAvailableFrom: OffsetDateTime,
    val isProgress: Boolean,
    val failure: String?,
): PhoneConfirmUiState
