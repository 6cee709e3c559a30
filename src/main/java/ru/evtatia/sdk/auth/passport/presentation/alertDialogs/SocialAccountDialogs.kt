/*
 * Shows an alert about a social account for a given OAuth provider, with the provider's display
 * name filled into a resource text. The dialog has no title, uses vertical buttons and passes the
 * caller's callbacks through unchanged.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
internal fun SocialAccountDialog(
    provider: OauthServiceProvider,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The dialog text is a format resource whose argument is the provider name: VK, ESIA and SBER
    // each map to their own string resource. Any other provider puts an empty string into the
    // text.
    YmAlertDialog(
        dialogText = stringResource(
            R.string.auth_social_account_dialog_title,
            when (provider) {
                OauthServiceProvider.VK -> stringResource(R.string.auth_social_account_vk)
                OauthServiceProvider.ESIA -> stringResource(R.string.auth_social_account_esia)
                OauthServiceProvider.SBER -> stringResource(R.string.auth_social_account_sber)
                else -> ""
            }),
        positiveButtonLabel = stringResource(R.string.auth_social_account_dialog_positive_button),
        negativeButtonLabel = stringResource(R.string.auth_social_account_dialog_negative_button),
        isVerticalButtons = true,
        onPositiveClick = onPositiveClick,
        onDismissRequest = onDismissRequest
    )
}
