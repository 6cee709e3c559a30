/*
 * Renders a notice snackbar as a rounded card with message text in the inverse type color and an
 * optional flat action. The three public views differ only in the card color: the success, alert
 * or inverse background.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButton
import androidx.compose.material.ButtonDefaults

@Composable
private fun NoticeView(snackbarData: SnackbarData, background: Color) {
    // The first padding leaves a margin outside the card, the background is drawn inside that
    // margin, and the second padding insets the content from the card edge. Swapping the order
    // would paint the margin too.
    Row(
        modifier = Modifier
            .testTag("Notice.root")
            .fillMaxWidth()
            .padding(YooTheme.dimens.spaceM)
            .background(background, RoundedCornerShape(YooTheme.dimens.radiusM))
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all the width the action does not use, which keeps the
        // action at the end of the row.
        Text(
            text = snackbarData.message,
            modifier = Modifier
                .testTag("Notice.text")
                .weight(1f),
            color = YooTheme.colors.type.inverse,
            style = YooTheme.typography.caption1
        )
        snackbarData.actionLabel?.let {
            // performAction makes the pending showSnackbar call return ActionPerformed, and that
            // result is how NoticeService knows to run the notice's onClick.
            FlatButton(
                text = it,
                modifier = Modifier.padding(start = YooTheme.dimens.spaceXS),
                buttonsColors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = YooTheme.colors.type.inverse
                ),
                enabled = true,
                onClick = { snackbarData.performAction() }
            )
        }
    }
}

@Composable
fun NoticeSuccessView(snackbarData: SnackbarData) {
    NoticeView(snackbarData, YooTheme.colors.background.success)
}

@Composable
fun NoticeAlertView(snackbarData: SnackbarData) {
    NoticeView(snackbarData, YooTheme.colors.background.alert)
}

@Composable
fun NoticeNormalView(snackbarData: SnackbarData) {
    NoticeView(snackbarData, YooTheme.colors.background.inverse)
}
