/*
 * Shows a sheet with explanation text from the caller and a button that opens a support form in a
 * browser. Pressing the button closes the sheet first, then sends an ACTION_VIEW intent for
 * supportUrl. If no activity can handle that intent, an alert Notice goes to the notices channel
 * instead, so the failure reaches the user without an uncaught exception.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.baseDomain
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * Built once, when this file's top-level properties initialize, from baseDomain. The form host
 * therefore follows whatever value baseDomain has at that moment.
 */
private val supportUrl = "https://forms.${baseDomain}/form/novyj-centr-avtorizacii-reshenie-problem"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData,
    sheetState: SheetState,
    notices: Channel<Notice>,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Local helper that captures context, onDismiss and notices. onDismiss runs before the launch
    // attempt, so the sheet closes whether or not a browser is found.
    fun openSupportLink() {
        onDismiss()
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(supportUrl)
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught. trySend does not suspend, and if the
            // channel cannot accept the notice the result is ignored and no alert appears.
            val message = context.getString(R.string.auth_error_no_browser)
            notices.trySend(Notice.alert(message))
        }
    }

    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        Text(
            text = data.explanationText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            style = YooTheme.typography.body.copy(
                color = YooTheme.colors.textSecondary
            ),
        )
        PrimaryButtonView(
            text = stringResource(R.string.auth_email_confirm_support_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            onClick = {
                openSupportLink()
            }
        )
    }
}
