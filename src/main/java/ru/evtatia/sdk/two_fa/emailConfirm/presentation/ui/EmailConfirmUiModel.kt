/*
 * The screen-side states that EmailConfirmContent switches on.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

/** What the e-mail screen shows. */
internal sealed interface EmailConfirmUiModel {
    data object Init : EmailConfirmUiModel

    /**
     * title may be null, and ErrorContent receives it as is. onAction runs when the error's button
     * is pressed.
     */
    data class Error(val title: String?, val description: String, val actionTitle: String, val onAction: () -> Unit) : EmailConfirmUiModel

    data class Content(
        val confirmCode: String,
        val email: String,
        val nextAvailableFrom: LocalDateTime,
        val enabledConfirmAction: Boolean,
        val progress: Boolean,
        val errorMessage: String?,
    ) : EmailConfirmUiModel
}
