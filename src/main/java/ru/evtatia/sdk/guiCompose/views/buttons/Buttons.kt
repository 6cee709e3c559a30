/*
 * Builds the kit's buttons. Each public filled view picks four colors through filledColors and a
 * ripple type, then hands them to the private FilledButton. The flat views pair flatColors with
 * FlatButton instead. Every color is read from YooTheme during composition, so a button follows
 * whichever theme surrounds it. Only the filled views take a progress flag, and it swaps the label
 * for a spinner without changing enabled.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A filled button of the kit: the spinner replaces the text while isProgress is set, and clicks
 * are ignored then.
 */
@Composable
private fun FilledButton(
    text: String,
    modifier: Modifier,
    buttonsColors: ButtonColors,
    isProgress: Boolean,
    enabled: Boolean,
    type: RippleType,
    onClick: () -> Unit
) {
    RippleTheme(type) {
        // The button stays enabled while isProgress is set, so it keeps its enabled colors, and
        // the click is dropped in this lambda instead.
        Button(
            onClick = { if (!isProgress) onClick() },
            modifier = modifier
                .testTag("Button.button")
                .height(YooTheme.dimens.buttonHeight),
            enabled = enabled,
            shape = RoundedCornerShape(YooTheme.dimens.radiusS),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = buttonsColors,
            contentPadding = PaddingValues(horizontal = YooTheme.dimens.spaceM),
        ) {
            if (isProgress) {
                // The spinner uses the content color the label would have, read from the State
                // that the colors return for the current enabled flag.
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTag("Button.progress")
                        .size(YooTheme.dimens.buttonProgressSize),
                    color = buttonsColors.contentColor(enabled = enabled).value,
                    strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth
                )
            } else {
                // Color.Unspecified makes Text fall back to the content color that Button provides
                // from buttonsColors, so the enabled and disabled content colors apply. A concrete
                // color in the style would override both.
                Text(
                    text = text,
                    modifier = Modifier.testTag("Button.text"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.bodyMedium.copy(color = Color.Unspecified)
                )
            }
        }
    }
}

/**
 * Thin wrapper over ButtonDefaults.buttonColors that takes background, content, disabled
 * background and disabled content, in that order.
 */
@Composable
private fun filledColors(background: Color, content: Color, disabledBackground: Color, disabledContent: Color) =
    ButtonDefaults.buttonColors(
        backgroundColor = background,
        contentColor = content,
        disabledBackgroundColor = disabledBackground,
        disabledContentColor = disabledContent
    )

/**
 * Flat buttons have no fill in either state, and their disabled text always uses the theme's
 * disable type color, whatever content color is passed.
 */
@Composable
private fun flatColors(content: Color) = ButtonDefaults.buttonColors(
    backgroundColor = Color.Transparent,
    contentColor = content,
    disabledBackgroundColor = Color.Transparent,
    disabledContentColor = YooTheme.colors.type.disable
)

@Composable
fun PrimaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Tint fill with inverse text and an inverse ripple; when disabled, the fill becomes the
    // actionRipple background with disable text.
    FilledButton(
        text, modifier,
        filledColors(
            YooTheme.colors.theme.tint, YooTheme.colors.type.inverse,
            YooTheme.colors.background.actionRipple, YooTheme.colors.type.disable
        ),
        isLoading, enabled, RippleType.Inverse, onClick
    )
}

@Composable
fun PrimaryButtonInverseView(
    title: String,
    modifier: Modifier = Modifier,
    isProgress: Boolean = false,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // White fill with tint text and a colored ripple; when disabled, it uses the
    // actionRippleInverse background and ghostInverse text.
    FilledButton(
        title, modifier,
        filledColors(
            YooTheme.colors.background.white, YooTheme.colors.theme.tint,
            YooTheme.colors.background.actionRippleInverse, YooTheme.colors.type.ghostInverse
        ),
        isProgress, isEnabled, RippleType.Colored, onClick
    )
}

@Composable
fun SecondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Faded tint fill with tint text, using the same disabled colors as the primary button.
    FilledButton(
        text, modifier,
        filledColors(
            YooTheme.colors.theme.tintFade, YooTheme.colors.theme.tint,
            YooTheme.colors.background.actionRipple, YooTheme.colors.type.disable
        ),
        isLoading, enabled, RippleType.Colored, onClick
    )
}

@Composable
fun FlatButtonView(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    // Tint text with a colored ripple; the alert and secondary flat views below change only the
    // text color and use the default ripple.
    FlatButton(text, modifier, flatColors(YooTheme.colors.theme.tint), enabled, RippleType.Colored, onClick)
}

@Composable
fun FlatAlertButtonView(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    FlatButton(text, modifier, flatColors(YooTheme.colors.type.alert), enabled, RippleType.Default, onClick)
}

@Composable
fun FlatSecondaryButtonView(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
    FlatButton(text, modifier, flatColors(YooTheme.colors.type.secondary), enabled, RippleType.Default, onClick)
}
