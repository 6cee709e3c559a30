/*
 * A modal bottom sheet that offers two ways to reach support: calling the given phone number or
 * writing an e-mail. The caller owns the sheet state and gets a callback for each row and for
 * dismissal, so opening, closing and acting on a choice all happen outside this function.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.listItems.action.ItemVectorPrimaryActionView

/** The ways to reach support: a call to [supportPhone], or an e-mail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportBottomSheet(
    supportPhone: String,
    sheetState: SheetState,
    onCallClick: () -> Unit,
    onEmailClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissing the sheet, for example by swiping it away, reports through onDismiss. The sheet
    // does not hide itself here.
    YmModalBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        Text(stringResource(R.string.auth_support_sheet_title), Modifier.padding(YooTheme.dimens.spaceM), style = YooTheme.typography.title2)
        // The phone number is formatted into the string resource, so the row shows the actual
        // number in its title.
        ItemVectorPrimaryActionView(title = stringResource(R.string.auth_support_sheet_call_action, supportPhone), onClick = onCallClick)
        ItemVectorPrimaryActionView(title = stringResource(R.string.auth_support_sheet_email_action), onClick = onEmailClick)
    }
}
