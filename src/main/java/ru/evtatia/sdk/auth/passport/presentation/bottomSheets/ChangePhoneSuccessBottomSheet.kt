/*
 * Renders a success sheet after a phone change, laid out like the email sheet. Inside
 * YmModalBottomSheet it shows an optional title with the phone number, a fixed secondary text and
 * a primary button. The button and the sheet's dismissal share onDismiss, and sheetState comes
 * from the caller unchanged.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChangePhoneSuccessBottomSheet(
    data: ChangePhoneSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        // A null phone drops the title completely. The test tag on the title lets UI tests check
        // whether it was rendered.
        data.phone?.let { phone ->
            Text(
                text = stringResource(R.string.auth_change_phone_success_title, phone),
                modifier = Modifier
                    .testTag("ChangePhoneSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    ),
                style = YooTheme.typography.title3
            )
        }
        // Always shown, with spaceXS top padding so it follows the title closely.
        Text(
            text = stringResource(R.string.auth_change_phone_success_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceXS,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            style = YooTheme.typography.body.copy(
                color = YooTheme.colors.textSecondary
            ),
        )
        // Tapping the button only calls onDismiss, and this composable never touches sheetState
        // itself.
        PrimaryButtonView(
            text = stringResource(R.string.auth_change_phone_success_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM,
                ),
            onClick = onDismiss
        )
    }
}
