package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatAlertButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/**
 * Screen width bounds in dp for the fixed dialog width.
 */
private const val W600 = 600

private const val W360 = 360

/**
 * Displays alert dialog.
 *
 * @param modifier Modifier to be applied to the layout of the dialog.
 * @param dialogTitle title of the dialog
 * @param dialogText a string that describes the dialog
 * @param positiveButtonLabel label for positive button
 * @param negativeButtonLabel label for negative button
 * @param isPositiveActionAlert variant for positive button, by default it's generic button, otherwise it's alert button
 * @param isNegativeActionAlert variant for negative button, by default it's generic button, otherwise it's alert button
 * @param onPositiveClick executes when positive button clicked
 * @param onNegativeClick executes when negative button clicked
 * @param isNegativeFirst the negative button comes before the positive one
 * @param isVerticalButtons the buttons are stacked in a column instead of a row
 * @param onDismissRequest executes when the user tries to dismiss the Dialog by clicking outside or pressing the back
 * button, and after an action button click.
 */
@Composable
fun YmAlertDialog(
    modifier: Modifier = Modifier,
    dialogTitle: String? = null,
    dialogText: String? = null,
    positiveButtonLabel: String? = null,
    negativeButtonLabel: String? = null,
    isPositiveActionAlert: Boolean = false,
    isNegativeActionAlert: Boolean = false,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    isNegativeFirst: Boolean = true,
    isVerticalButtons: Boolean = false,
    onDismissRequest: () -> Unit,
) {
    val title = dialogTitle
    val text = dialogText
    val actionPositiveText = positiveButtonLabel
    val actionNegativeText = negativeButtonLabel
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // The width is read from the configuration, so a rotation or resize recomposes the dialog with
    // the new width.
    val dialogWidth = if (screenWidth in W360..W600) {
        YooTheme.dimens.ymAlertDialogWidth
    } else {
        (YooTheme.dimens.ymAlertDialogWidthProportion * screenWidth).dp
    }
    // Turning off the platform default width lets the computed dialogWidth apply instead of the
    // platform's own width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The caller's modifier comes first in the chain, ahead of the width, background and
        // padding.
        Column(
            modifier = modifier
                .width(dialogWidth)
                .background(
                    color = YooTheme.colors.theme.tintCard,
                    shape = RoundedCornerShape(YooTheme.dimens.radiusDialog)
                )
                .padding(
                    start = 0.dp,
                    top = YooTheme.dimens.spaceL,
                    end = 0.dp,
                    bottom = YooTheme.dimens.spaceXS,
                )
        ) {
            // A null or empty title leaves no space. If both title and text are missing, only the
            // button row is shown.
            if (!title.isNullOrEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("YmAlertDialog.title")
                        .padding(
                            start = YooTheme.dimens.spaceXL,
                            end = YooTheme.dimens.spaceXL,
                            top = 0.dp,
                            bottom = YooTheme.dimens.spaceXS,
                        ),
                    style = YooTheme.typography.title3
                )
            }
            if (!text.isNullOrEmpty()) {
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("YmAlertDialog.text")
                        .padding(
                            start = YooTheme.dimens.spaceXL,
                            end = YooTheme.dimens.spaceXL,
                            top = 0.dp,
                            bottom = YooTheme.dimens.spaceXS,
                        ),
                    color = YooTheme.colors.type.secondary,
                    style = YooTheme.typography.body
                )
            }
            val negativeButton = @Composable {
                // Each action also dismisses the dialog.
                if (!actionNegativeText.isNullOrEmpty()) {
                    SetAlertButton(
                        actionNegativeText,
                        "YmAlertDialog.actionNegative",
                        isNegativeActionAlert,
                        {
                            // The caller's callback runs before onDismissRequest. The Dialog only
                            // hides when the caller stops composing it, so both callbacks are
                            // needed.
                            onNegativeClick()
                            onDismissRequest()
                        }
                    )
                }
            }
            val positiveButton = @Composable {
                if (!actionPositiveText.isNullOrEmpty()) {
                    SetAlertButton(
                        actionPositiveText,
                        "YmAlertDialog.actionPositive",
                        isPositiveActionAlert,
                        {
                            onPositiveClick()
                            onDismissRequest()
                        }
                    )
                }
            }
            val buttons = @Composable {
                if (isNegativeFirst) negativeButton() else positiveButton()
                if (isNegativeFirst) positiveButton() else negativeButton()
            }
            // The buttons are packed to the end. By default the negative button is added first, so
            // the positive one sits at the end. With no labels the row stays empty.
            if (isVerticalButtons) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = YooTheme.dimens.spaceXS),
                    horizontalAlignment = Alignment.End
                ) { buttons() }
            } else Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = YooTheme.dimens.spaceXS,
                        end = YooTheme.dimens.spaceXS,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS, Alignment.End)
            ) { buttons() }
        }
    }
}

/**
 * Picks the alert or generic flat button variant. The third argument is always true.
 */
@Composable
private fun SetAlertButton(
    text: String,
    testTag: String,
    isAlert: Boolean,
    onClick: () -> Unit
) {
    val modifier = Modifier.testTag(testTag)
    if (isAlert) {
        FlatAlertButtonView(text, modifier, true, onClick)
    } else {
        FlatButtonView(text, modifier, true, onClick)
    }
}
