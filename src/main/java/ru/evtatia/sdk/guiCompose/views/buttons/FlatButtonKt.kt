/*
 * Renders a text-only button with the flat button height, rounded corners, zero elevation and no
 * content padding, under a ripple theme the caller can choose, Colored by default. It has no
 * progress state and does not force full width, so its width comes from the caller's modifier or
 * from the text. The label takes its colour from buttonsColors because its style colour is left
 * Unspecified.
 */
@file:JvmName("FlatButtonKt")

package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun FlatButton(
    text: String,
    modifier: Modifier,
    buttonsColors: ButtonColors,
    enabled: Boolean,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit
) {
    // The ripple type applies only to this button's content, so callers can swap the press effect
    // without changing the colours.
    RippleTheme(type) {
        Button(
            onClick = { onClick() },
            modifier = modifier
                .testTag("Button.button")
                .height(YooTheme.dimens.buttonFlatHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusS)),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
            ),
            colors = buttonsColors,
            contentPadding = PaddingValues(0.dp),
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .testTag("Button.text")
                    .padding(horizontal = YooTheme.dimens.spaceXS),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.bodyMedium
                    .copy(color = Color.Unspecified)
            )
        }
    }
}
