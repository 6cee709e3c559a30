package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

/** What the SMS screen shows: loading, a failure in place of the screen, or the code entry. */
sealed interface SmsConfirmStore

internal data object PasswordCreateFields : SmsConfirmStore

internal data class PasswordCreateState(
    val title: String?,
    val description: String,
    val action: String,
    val onAction: () -> Unit,
) : SmsConfirmStore

internal data class SmsConfirmContent(
    val code: String,
    val enabledProgressIndicator: Boolean,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val nextAvailableFrom: LocalDateTime,
    val errorMessage: String?,
) : SmsConfirmStore
