/*
 * Renders a flat, transparent outlined button that shows either a one-line label or a circular
 * progress spinner, both in the caller's color. OutlinedProgressButton picks one of the two
 * private content composables by isProgress and drops clicks while progress is shown. The enabled
 * flag separately switches the border and content to the theme's disabled colors. Test tags mark
 * the button, the text and the spinner.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.api.account.model.typeDisableColor
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
private fun ButtonProgress(color: Color) {
    // The horizontal spaceS padding adds to the fixed indicator size, so the spinner takes its
    // size plus both paddings inside the zero-padded button.
    CircularProgressIndicator(
        modifier = Modifier
            .testTag("Button.progress")
            .padding(horizontal = YooTheme.dimens.spaceS)
            .size(YooTheme.dimens.buttonProgressSize),
        color = color,
        strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth,
    )
}

@Composable
private fun ButtonText(text: String) {
    // Color.Unspecified lets the text take the button's content color, so the enabled and disabled
    // colors come from the button colors.
    Text(
        text = text,
        modifier = Modifier
            .testTag("Button.text")
            .padding(horizontal = YooTheme.dimens.spaceM),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YooTheme.typography.bodyMedium.copy(color = Color.Unspecified)
    )
}

@Composable
public fun OutlinedProgressButton(
    text: String,
    modifier: Modifier,
    isProgress: Boolean,
    enabled: Boolean,
    color: Color,
    onClick: () -> Unit
) {

    RippleTheme(RippleType.Colored) {
        // Content padding and elevation are zero, so the text or spinner padding alone sets the
        // spacing and the button stays flat.
        Button(
            modifier = modifier
                .testTag("Button.button")
                .height(YooTheme.dimens.buttonHeight),
            enabled = enabled,
            border = BorderStroke(
                width = YooTheme.dimens.buttonOutlineStrokeWidth,
                brush = SolidColor(if (enabled) color else YooTheme.colors.background.actionRipple)
            ),
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = color,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = YooTheme.typeDisableColor()
            ),
            shape = RoundedCornerShape(YooTheme.dimens.radiusS),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            onClick = {
                // Clicks are ignored while the progress indicator is shown
                if (!isProgress) {
                    onClick()
                }
            },
            content = {
                if (isProgress) {
                    // The spinner replaces the label, so the button width can change when
                    // isProgress flips.
                    ButtonProgress(color)
                } else {
                    ButtonText(text)
                }
            }
        )
    }
}
