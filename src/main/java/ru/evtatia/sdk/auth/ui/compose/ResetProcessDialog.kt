/*
 * Shows a reset-confirmation alert with a fixed title and action label and a message chosen by
 * process type. Both callbacks go straight to YmAlertDialog, so the caller decides what confirming
 * and dismissing do.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun ResetProcessDialog(
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    val title = stringResource(R.string.auth_reset_process_dialog_title)
    // ENROLLMENT and REGISTRATION share one message, LOGIN has its own, and every other
    // ProcessType gets the generic text. The message is read through resourceMapper's context, not
    // stringResource.
    val message = when (processType) {
        ProcessType.ENROLLMENT,
        ProcessType.REGISTRATION ->
            resourceMapper.context.getString(R.string.auth_reset_process_dialog_message_enrollment)

        ProcessType.LOGIN ->
            resourceMapper.context.getString(R.string.auth_reset_process_dialog_message_login)

        else ->
            resourceMapper.context.getString(R.string.auth_reset_process_dialog_message_other)
    }
    val positiveText = stringResource(R.string.auth_reset_process_dialog_action)
    YmAlertDialog(
        dialogTitle = title,
        dialogText = message,
        positiveButtonLabel = positiveText,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
