/*
 * Draws a large rounded chip with an optional leading icon and an optional one-line label, in
 * either an enabled or a disabled state. Three public entry points differ only in how they supply
 * colors and the ripple type, and all three pass everything to ChipLarge. The two style-based
 * overloads take colors from a ChipIconLargeViewStyle and derive a ripple type from it. The
 * raw-color overload always uses RippleType.Default. Inside ChipLarge, the enabled flag picks one
 * color from each normal/disabled pair and also turns click handling on or off.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Serves as the label's end padding, and also as its start padding when there is no icon, so a
 * text-only chip gets equal 22dp margins on both sides.
 */
private val chipLargeTextEndPadding = 22.dp

@Composable
public fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: ChipIconLargeViewStyle = ChipIconLargeViewStyle.InverseTint,
    onClick: () -> Unit = {}
) {
    ChipLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        textColor = style.textColor,
        iconColor = style.iconColor,
        disabledIconColor = style.disabledIconColor,
        disabledTextColor = style.disabledTextColor,
        backgroundColor = style.backgroundColor,
        disabledBackgroundColor = style.disabledBackgroundColor,
        rippleType = when (style) {
            // Only InverseTint maps to the Colored ripple. Every other style value falls into the
            // else branch and gets AlwaysWhite, so any new style value lands there too unless it
            // is added to this when.
            ChipIconLargeViewStyle.InverseTint -> RippleType.Colored
            else -> RippleType.AlwaysWhite
        },
        onClick = onClick
    )
}

/**
 * The colors are passed through exactly as given, and the ripple type is fixed to Default whatever
 * colors are chosen. Unspecified defaults are not replaced here.
 */
@Composable
public fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    disabledIconColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = Color.Unspecified,
    onClick: () -> Unit = {}
) {
    ChipLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        textColor = textColor,
        iconColor = iconColor,
        disabledIconColor = disabledIconColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        rippleType = RippleType.Default,
        onClick = onClick
    )
}

@Composable
public fun ChipLarge(
    painter: Painter?,
    modifier: Modifier,
    text: String?,
    enabled: Boolean,
    textColor: Color,
    iconColor: Color,
    disabledIconColor: Color,
    disabledTextColor: Color,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    rippleType: RippleType,
    onClick: () -> Unit
) {
    // The interaction source, the shape and the modifier chain, including the ripple() indication,
    // are all built inside the RippleTheme content lambda for the chosen rippleType.
    RippleTheme(rippleType) {
        // remember keeps one interaction source across recompositions, so an ongoing press is not
        // reset.
        val interactionSource = remember { MutableInteractionSource() }
        val shape = RoundedCornerShape(YooTheme.dimens.radiusBubble)

        // The minimum width equals the height, so an icon-only chip is at least square. The clip
        // comes before background and clickable, so the rounded shape bounds both the fill and the
        // ripple. That is why the background itself can use RectangleShape.
        val baseModifier = modifier
            .widthIn(min = YooTheme.dimens.chipLargeHeight, max = YooTheme.dimens.chipIconMaxWidth)
            .height(YooTheme.dimens.chipLargeHeight)
            .clip(shape)
            .background(
                color = if (enabled) backgroundColor else disabledBackgroundColor,
                shape = RectangleShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick
            )

        Row(modifier = baseModifier, verticalAlignment = Alignment.CenterVertically) {

            // With a null painter no icon is emitted, which is how ChipLargeView produces a
            // text-only chip.
            painter?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = YooTheme.dimens.spaceM)
                        .size(YooTheme.dimens.spaceXL),
                    tint = if (enabled) iconColor else disabledIconColor
                )
            }

            // An empty string is treated like null: the label box is left out entirely, leaving an
            // icon-only chip.
            if (!text.isNullOrEmpty()) {
                // weight(1f, fill = false) lets the label shrink when the chip reaches
                // chipIconMaxWidth, so the Text ellipsizes instead of overflowing. A short label
                // still does not stretch the chip. The start padding is the small spaceXS gap
                // after an icon, or 22dp when there is no icon.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(
                            start = if (painter != null) YooTheme.dimens.spaceXS else chipLargeTextEndPadding,
                            end = chipLargeTextEndPadding
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = text,
                        modifier = Modifier.testTag(tag = "Chip.text"),
                        color = if (enabled) textColor else disabledTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.caption1Medium
                    )
                }
            }
        }
    }
}

/**
 * Here text is required and painter is always null, so this chip is always text-only. It uses the
 * same style-to-ripple mapping as the style-based icon overload.
 */
@Composable
public fun ChipLargeView(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    style: ChipIconLargeViewStyle = ChipIconLargeViewStyle.InverseTint,
    onClick: () -> Unit = {}
) {
    ChipLarge(
        painter = null,
        modifier = modifier,
        text = text,
        enabled = enabled,
        textColor = style.textColor,
        iconColor = style.iconColor,
        disabledIconColor = style.disabledIconColor,
        disabledTextColor = style.disabledTextColor,
        backgroundColor = style.backgroundColor,
        disabledBackgroundColor = style.disabledBackgroundColor,
        rippleType = when (style) {
            ChipIconLargeViewStyle.InverseTint -> RippleType.Colored
            else -> RippleType.AlwaysWhite
        },
        onClick = onClick
    )
}
