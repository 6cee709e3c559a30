/*
 * Renders a success sheet after an email update. Inside YmModalBottomSheet it shows an optional
 * title built from the email, a fixed secondary text and a primary button. The button and the
 * sheet's own dismissal both call the same onDismiss, so the caller handles closing in one place.
 * sheetState is only passed through.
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

/**
 * Боттомшит об успешном обновлении email
 * @param data данные боттомшита
 * @param sheetState состояние для управлением поведением модального окна
 * @param onDismiss колбек закрытия окна
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChangeEmailSuccessBottomSheet(
    data: ChangeEmailSuccessBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        // When email is null the whole title is skipped, and the sheet shows only the secondary
        // text and the button. Both title strings take the email as a format argument, so without
        // an email there is nothing to fill them with.
        data.email?.let { email ->
            Text(
                text = if (data.userHadEmail) {
                    // userHadEmail picks the wording. True uses the change title and false uses
                    // the add title, and both are formatted with the same email.
                    stringResource(R.string.auth_change_email_success_title_change, email)
                } else {
                    stringResource(R.string.auth_change_email_success_title_add, email)
                },
                modifier = Modifier
                    .testTag("ChangeEmailSuccessBottomSheetTestTags.titleText")
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM
                    ),
                style = YooTheme.typography.title3
            )
        }
        // This text is shown in every case, whatever email and userHadEmail are. Its top padding
        // is the smaller spaceXS, so it sits close to the title above, even when the title is
        // absent.
        Text(
            text = stringResource(R.string.auth_change_email_success_text_add_marketing),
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
        // The button closes the sheet through onDismiss, the same callback given to
        // YmModalBottomSheet.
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
