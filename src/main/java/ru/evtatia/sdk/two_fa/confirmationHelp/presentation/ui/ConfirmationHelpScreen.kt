/*
 * A help screen with a close bar, a title and description chosen by session type, and an optional
 * bottom button. Both the close icon and the button call the same onBack.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * What to do when the code of [sessionType] does not come. The action, shown when
 * [confirmationHelpActionVisible], leads back to the code like the close button.
 */
@Composable
internal fun ConfirmationHelpScreen(sessionType: SessionType, confirmationHelpActionVisible: Boolean, onBack: () -> Unit) {
    // Only EMAIL picks the e-mail texts; SMS, PHONE_CALL and UNKNOWN_ENUM all get the SMS title
    // and description.
    val email = sessionType == SessionType.EMAIL
    Column(Modifier.fillMaxSize().background(YooTheme.colors.theme.tintBg)) {
        TopBarDefault(navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onBack)
        // weight(1f) gives the texts all the height left over, which keeps the button at the
        // bottom; without the button the texts fill the screen.
        Column(Modifier.weight(1f).padding(horizontal = YooTheme.dimens.spaceM)) {
            Text(
                stringResource(if (email) R.string.two_fa_help_email_title else R.string.two_fa_help_sms_title),
                style = YooTheme.typography.title1,
                color = YooTheme.colors.type.primary,
            )
            Text(
                stringResource(if (email) R.string.two_fa_help_email_description else R.string.two_fa_help_sms_description),
                Modifier.padding(vertical = YooTheme.dimens.spaceM),
                style = YooTheme.typography.body,
                color = YooTheme.colors.type.secondary,
            )
        }
        // When this is false, the close icon in the top bar is the only way back.
        if (confirmationHelpActionVisible) {
            // The button spans the width, is inset by spaceM on every side and calls onBack on
            // click.
            PrimaryButtonView(stringResource(R.string.two_fa_help_action), Modifier.fillMaxWidth().padding(YooTheme.dimens.spaceM), onClick = onBack)
        }
    }
}
