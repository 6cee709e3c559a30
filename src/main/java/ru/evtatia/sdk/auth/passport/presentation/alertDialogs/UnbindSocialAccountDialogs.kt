/*
 * Asks the user to confirm unbinding a social account. The caller gives the title, while the
 * message and button labels come from resources. The negative-first flag is set here, and both
 * callbacks are passed to the dialog unchanged.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun UnbindSocialAccountDialog(
    title: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    YmAlertDialog(
        dialogTitle = title,
        dialogText = stringResource(R.string.auth_unbind_social_account_dialog_message),
        positiveButtonLabel = stringResource(R.string.auth_unbind_social_account_dialog_action_positive),
        negativeButtonLabel = stringResource(R.string.auth_unbind_social_account_dialog_action_negative),
        isNegativeFirst = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
