/*
 * Draws a full-width, fixed-height button that shows either an icon beside a one-line label or a
 * progress spinner in place of that content. ButtonWithIcon wraps a Material Button in an inverse
 * ripple theme, with zero elevation and no content padding. It picks ButtonContent or
 * ButtonProgress from isProgress. The spinner is tinted with the button's own content colour for
 * the current enabled state, so it takes the colour the label would have had. While progress
 * shows, clicks are dropped even if the button is enabled.
 */
@file:JvmName("ButtonWithIconKt")

package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
private fun ButtonContent(text: String, painter: Painter) {
    Row(
        modifier = Modifier
            .padding(YooTheme.dimens.spaceS)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(YooTheme.dimens.buttonIconSize)
        )
        // weight(1f) gives the label all row width left after the icon, so the text is centred in
        // that space, not across the whole button; an Unspecified colour lets the Text fall back
        // to the content colour the Button provides from buttonsColors.
        Text(
            text = text,
            modifier = Modifier.testTag("Button.text").weight(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium.copy(color = Color.Unspecified)
        )
    }
}

@Composable
private fun ButtonProgress(color: Color) {
    // Padding is applied before size, so the indicator keeps its fixed size but takes up extra
    // horizontal room on each side.
    CircularProgressIndicator(
        modifier = Modifier
            .testTag("Button.progress")
            .padding(horizontal = YooTheme.dimens.space5XL)
            .size(YooTheme.dimens.buttonProgressSize),
        color = color,
        strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth
    )
}

@Composable
fun ButtonWithIcon(
    text: String,
    painter: Painter, modifier: Modifier,
    buttonsColors: ButtonColors,
    isProgress: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    RippleTheme(RippleType.Inverse) {
        Button(
            onClick = { if (!isProgress) onClick() },
            modifier = modifier
                .testTag("Button.button")
                .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
                .fillMaxWidth()
                .height(YooTheme.dimens.buttonHeight),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            colors = buttonsColors,
            contentPadding = PaddingValues(0.dp),
        ) {
            if (isProgress) {
                // contentColor returns a State for the given enabled flag, and .value reads its
                // current colour so the spinner matches the label colour it replaces.
                ButtonProgress(buttonsColors.contentColor(enabled = enabled).value)
            } else {
                ButtonContent(text, painter)
            }
        }
    }
}
