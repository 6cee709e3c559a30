/*
 * Composable informer cards that show a message with an optional icon and action, plus a larger
 * alert card with a title, subtitle and button. InformerAlertView and InformerView only choose the
 * icon tint and hand every argument to Informer, which does all the drawing and greys out icon,
 * message and action when isEnabled is false. LargeInformerView is separate: it always uses the
 * alert background and inverse colors and routes its two callbacks to the corner icon and the
 * bottom button.
 */
@file:JvmName("InformersKt")

package ru.evtatia.sdk.guiCompose.views.informers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonInverseView

/**
 * Same as InformerView except the icon tint is fixed to the alert background color, so callers
 * cannot pick iconColor here.
 */
@Composable
fun InformerAlertView(
    message: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    painter: Painter? = null,
    backgroundColor: Color = YooTheme.colors.background.divider,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) = Informer(
    message = message,
    modifier = modifier,
    action = action,
    painter = painter,
    isEnabled = isEnabled,
    iconColor = YooTheme.colors.background.alert,
    backgroundColor = backgroundColor,
    onClick = onClick,
)

/**
 * Thin wrapper whose only logic is its defaults; the whole layout comes from Informer.
 */
@Composable
fun InformerView(
    message: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    painter: Painter? = null,
    iconColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    backgroundColor: Color = YooTheme.colors.background.divider,
    isEnabled: Boolean = true,
    onClick: () -> Unit = {},
) = Informer(
    message = message,
    modifier = modifier,
    action = action,
    painter = painter,
    isEnabled = isEnabled,
    iconColor = iconColor,
    backgroundColor = backgroundColor,
    onClick = onClick,
)

/**
 * Draws a full-width rounded card: the icon and message sit in a top row, and an optional action
 * text sits below, aligned to the end. onClick fires only when that action text is tapped, so with
 * a null or empty action the callback is never reached.
 */
@Composable
fun Informer(
    message: String,
    modifier: Modifier,
    action: String?,
    painter: Painter?,
    isEnabled: Boolean,
    iconColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    // Brings YooTheme into scope so the bare dimens and colors below resolve against it.
    with(YooTheme) {
        Column(
            modifier = modifier
                .testTag("Informer.root")
                .fillMaxWidth()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(dimens.radiusInformer),
                )
                .padding(dimens.spaceM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // With no painter the message starts at the card's padding edge, with no empty
                // gap.
                if (painter != null) {
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = dimens.spaceM),
                        tint = if (isEnabled) iconColor
                        else YooTheme.colors.type.disable,
                    )
                }
                Text(
                    text = message,
                    modifier = Modifier.testTag("Informer.message"),
                    color = if (isEnabled) colors.type.secondary
                    else colors.type.disable,
                    style = YooTheme.typography.body,
                )
            }
            // isNullOrEmpty smart-casts action to a non-null String inside this block; both null
            // and "" hide the action line.
            if (!action.isNullOrEmpty()) {
                // The interaction source is only used to turn off the click indication. Because it
                // is remembered inside this branch, it is dropped and recreated whenever the
                // action appears again.
                val interactionSource = remember { MutableInteractionSource() }
                // The clickable has indication set to null, so a tap gives no ripple. Setting
                // enabled to isEnabled blocks taps while the text shows the disabled color.
                Text(
                    text = action,
                    modifier = Modifier
                        .testTag("Informer.action")
                        .padding(top = dimens.spaceXS)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            enabled = isEnabled,
                            onClick = onClick,
                        )
                        .align(Alignment.End),
                    color = if (isEnabled) colors.theme.tint
                    else colors.type.disable,
                    textAlign = TextAlign.End,
                    style = YooTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Every part is required here, so no branches hide anything. isActionEnabled and isActionProgress
 * only reach the button; the corner icon stays clickable either way.
 */
@Composable
fun LargeInformerView(
    title: String,
    subtitle: String,
    action: String,
    additionalIconPainter: Painter,
    onActionClick: () -> Unit,
    onAdditionalIconClick: () -> Unit,
    isActionEnabled: Boolean = true,
    isActionProgress: Boolean = false,
) = with(YooTheme) {
    // Every child below sets its own color explicitly, so the text and icon do not depend on the
    // content color chosen here.
    Surface(
        modifier = Modifier
            .testTag("LargeInformer.root")
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimens.radiusInformer),
        color = colors.background.alert,
        contentColor = contentColorFor(colors.background.alert)
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = dimens.spaceM,
                vertical = dimens.spaceXL
            ).fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all the row width left after the icon, which keeps
                // the icon pinned to the end even when the title is short.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("LargeInformer.title")
                        .weight(1f),
                    style = YooTheme.typography.title2.copy(color = colors.type.inverse),
                )

                // This remember sits outside any condition, so the icon's interaction source lives
                // as long as the card does.
                val interactionSource = remember { MutableInteractionSource() }
                // The unbounded ripple lets the press feedback spread beyond the icon's own
                // bounds.
                Icon(
                    painter = additionalIconPainter,
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("LargeInformer.additionalIcon")
                        .padding(start = dimens.spaceXS)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false),
                            onClick = { onAdditionalIconClick() },
                        ),
                    tint = YooTheme.colors.theme.icon.symbolInverse,
                )
            }

            // The subtitle uses the inverse text color with its alpha replaced by
            // LARGE_INFORMER_SUBTITLE_ALPHA, making it fainter than the title.
            Text(
                text = subtitle,
                modifier = Modifier
                    .testTag("LargeInformer.subtitle")
                    .padding(top = dimens.spaceM),
                style = YooTheme.typography.body.copy(
                    color = colors.type.inverse
                        .copy(LARGE_INFORMER_SUBTITLE_ALPHA),
                ),
            )

            // The button fills the card width below the subtitle and gets its progress and enabled
            // state straight from this function's parameters.
            PrimaryButtonInverseView(
                title = action,
                modifier = Modifier
                    .testTag("LargeInformer.action")
                    .fillMaxWidth()
                    .padding(top = dimens.spaceM),
                isProgress = isActionProgress,
                isEnabled = isActionEnabled,
                onClick = { onActionClick() },
            )
        }
    }
}

/**
 * Passed as the first argument of Color.copy, which is alpha, so the subtitle color keeps its RGB
 * at 0.51 opacity.
 */
private const val LARGE_INFORMER_SUBTITLE_ALPHA = 0.51f
