/*
 * Shows a modal bottom sheet with a full-width title taken from the given data and a primary
 * button labelled with its action text. The caller owns the sheet state and decides in onDismiss
 * what happens when the sheet closes, whether that comes from the sheet itself or from the button.
 */
package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * The opt-in is needed because SheetState belongs to the experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialAccountBindingBottomSheet(
    data: SocialAccountBindingBottomSheetData,
    sheetState: SheetState,
    onDismiss: () -> Unit
) {
    // The button has no top padding, so the only gap between it and the title is the title's own
    // spaceM padding.
    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = YooTheme.dimens.spaceM),
                text = data.title,
                style = YooTheme.typography.title3
            )
            // The action button only dismisses the sheet.
            PrimaryButtonView(
                data.actionText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    ),
                onClick = onDismiss
            )
        }
    )
}
