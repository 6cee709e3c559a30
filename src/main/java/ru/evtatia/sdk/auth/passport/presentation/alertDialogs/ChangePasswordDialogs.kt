/*
 * Shows a confirmation alert before a password change, with title, text, accept and decline labels
 * read from string resources. The caller's callbacks go straight to the dialog, and no
 * button-layout flags are set, so the dialog's own defaults apply.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun ChangePasswordConfirmationDialog(onPositiveClick: () -> Unit, onDismissRequest: () -> Unit) {
    YmAlertDialog(
        dialogTitle = stringResource(R.string.auth_change_password_confirmation_dialog_title),
        dialogText = stringResource(R.string.auth_change_password_confirmation_dialog_text),
        positiveButtonLabel = stringResource(R.string.auth_change_password_confirmation_dialog_accept),
        negativeButtonLabel = stringResource(R.string.auth_change_password_confirmation_dialog_decline),
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
