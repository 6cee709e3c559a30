/*
 * Shows a message tooltip in a popup above or below an anchor rectangle, with a small arrow
 * pointing at the anchor, in three public variants that differ in background color, back-press
 * setting and an optional action label. Each variant keeps an arrow-offset state and passes a
 * setter for it to PopupTooltip. PopupTooltip's position provider centers the popup on the anchor,
 * keeps it inside the screen's horizontal padding, and reports how far the arrow must move to
 * still point at the anchor. That report writes the state during layout, and TooltipContent reads
 * it to shift the arrow off the bubble center, stacking bubble and arrow in the order the
 * direction requires.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.shape.RoundedCornerShape
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import kotlin.math.roundToInt
import androidx.compose.material.Text

/**
 * Dark inverse-colored tooltip that asks to be dismissed on back press; taps on the bubble do
 * nothing because no click handler is passed to TooltipContent.
 */
@Composable
public fun TooltipDefaultView(
    message: String,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
) {
    // Arrow shift in dp. It starts at zero, so the arrow sits at the bubble center until the
    // position provider first runs and stores the real value, which recomposes the content.
    var arrowOffset by remember { mutableStateOf(Dp(0f)) }
    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnBackPress = true,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.background.inverse,
            direction = direction,
            offsetX = arrowOffset.value
        )
    }
}

/**
 * Tint-colored tooltip with an uppercase one-line action label under the message. Tapping anywhere
 * on the tooltip calls onActionClick, not onDismissRequest.
 */
@Composable
public fun TooltipOnboardingActionView(
    message: String,
    action: String,
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = false,
) {
    var arrowOffset by remember { mutableStateOf(Dp(0f)) }
    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnBackPress = dismissOnBackPress,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {
        // onActionClick is passed as TooltipContent's click handler, so the whole clickable
        // column, arrow included, triggers the action.
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.theme.tint,
            direction = direction,
            offsetX = arrowOffset.value,
            onDismissRequest = onActionClick,
            action = {
                Text(
                    text = action.uppercase(),
                    modifier = Modifier
                        .testTag("Tooltip.action")
                        .padding(top = YooTheme.dimens.spaceXS),
                    color = YooTheme.colors.type.inverse,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.headline1,
                )
            }
        )
    }
}

/**
 * Same as TooltipDefaultView except that the background is the theme tint color.
 */
@Composable
public fun TooltipOnboardingView(
    message: String,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
) {
    var arrowOffset by remember { mutableStateOf(Dp(0f)) }
    PopupTooltip(
        anchor = anchorBounds,
        direction = direction,
        dismissOnBackPress = true,
        onDismissRequest = onDismissRequest,
        onArrowOffset = { arrowOffset = it }
    ) {
        TooltipContent(
            modifier = modifier,
            message = message,
            contentColor = YooTheme.colors.type.inverse,
            backgroundColor = YooTheme.colors.theme.tint,
            direction = direction,
            offsetX = arrowOffset.value
        )
    }
}

@Composable
private fun PopupTooltip(
    anchor: Rect,
    direction: TooltipDirection,
    dismissOnBackPress: Boolean,
    onDismissRequest: () -> Unit,
    onArrowOffset: (Dp) -> Unit,
    content: @Composable () -> Unit
) {
    // Padding is kept in pixels because positions are computed in pixels; for example, 16 dp at
    // density 2 gives 32 px.
    val density = LocalDensity.current.density
    val horizontalPadding = YooTheme.dimens.tooltipMinHorizontalPadding.value * density
    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // The arrow shift is computed in pixels and divided by density before being stored
                // as Dp. For example, -66 px at density 2 becomes -33 dp. The caller's anchor Rect
                // is used instead of the IntRect that Popup supplies.
                onArrowOffset(
                    Dp(
                        calculateArrowOffset(
                            anchorBounds = anchor,
                            tooltipSize = popupContentSize,
                            screenSize = windowSize,
                            minHorizontalPadding = horizontalPadding,
                        ) / density
                    )
                )
                return calculateOffset(
                    direction = direction,
                    anchorBounds = anchor,
                    tooltipSize = popupContentSize,
                    screenSize = windowSize,
                    minHorizontalPadding = horizontalPadding
                )
            }
        },
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = false,
            dismissOnBackPress = dismissOnBackPress
        ),
        content = content
    )
}

// Horizontal shift (in px) of the arrow from the tooltip center when the tooltip is pushed back inside the screen.
private fun calculateArrowOffset(
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): Float {
    with(anchorBounds) {
        // If the tooltip is no wider than the anchor, the arrow stays centered and the clamping
        // checks below are skipped.
        if (tooltipSize.width <= width) return 0f
        val centerOffset = tooltipSize.width / 2f
        // The tooltip reaches into the left padding, so the result is negative. With tooltip width 300, anchor
        // center 100 and padding 16, it returns 100 - 150 - 16 = -66. The tooltip is clamped to x
        // = 16, its center lands at 166, and the arrow moves 66 px left to sit over the anchor.
        if (center.x - centerOffset < minHorizontalPadding) return center.x - centerOffset - minHorizontalPadding
        // The tooltip runs past the right screen edge, so the shift is positive. With screen 400,
        // width 300, anchor center 320 and padding 16, the result is 320 + 150 - 400 + 16 = 86.
        // calculateOffset puts x at 84, so the center lands at 234, and 234 + 86 = 320.
        if (center.x + centerOffset > screenSize.width) {
            return center.x + centerOffset - screenSize.width + minHorizontalPadding
        }
        return 0f
    }
}

// Tooltip position centered on the anchor, above or below it, kept within the horizontal padding of the screen.
private fun calculateOffset(
    direction: TooltipDirection,
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): IntOffset {
    with(anchorBounds) {
        var x: Float
        val y: Float
        when (direction) {
            // For Top, the popup's bottom edge touches the anchor's top edge. For Bottom, the
            // popup's top edge starts at the anchor's bottom edge.
            TooltipDirection.Top -> {
                x = center.x - tooltipSize.width / 2f
                y = top - tooltipSize.height
            }
            TooltipDirection.Bottom -> {
                x = center.x - tooltipSize.width / 2f
                y = bottom
            }
        }
        // Left clamp first, then right clamp, so the right clamp decides x when both apply. With
        // screen 400, width 300, center 320 and padding 16, x = 170, then 300 + 170 >= 400 sets x
        // = 400 - 300 - 16 = 84.
        if (x <= minHorizontalPadding) x = minHorizontalPadding
        if (tooltipSize.width + x >= screenSize.width) x = screenSize.width - tooltipSize.width - minHorizontalPadding
        // Rounding to whole pixels can shift the popup by up to half a pixel from the value used
        // for the arrow.
        return IntOffset(x.roundToInt(), y.roundToInt())
    }
}

@Composable
private fun TooltipContent(
    modifier: Modifier,
    message: String,
    contentColor: Color,
    backgroundColor: Color,
    direction: TooltipDirection,
    offsetX: Float,
    onDismissRequest: () -> Unit = { },
    action: @Composable (() -> Unit)? = null,
) {
    // The click has no ripple. Its handler defaults to a no-op, so only callers that pass one make
    // the tooltip react to taps.
    Column(
        modifier = modifier
            .testTag("Tooltip.root")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissRequest
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column centers its children, so the arrow starts under the bubble center. The offset
        // moves it by offsetX dp without changing layout, which leaves the bubble in place.
        val arrow: @Composable () -> Unit = {
            Box(
                modifier = Modifier
                    .offset(x = offsetX.dp, y = 0.dp)
                    .size(
                        width = YooTheme.dimens.tooltipArrowWidth,
                        height = YooTheme.dimens.tooltipArrowHeight
                    )
                    .clip(TooltipArrowShape(direction))
                    .background(backgroundColor)
            )
        }
        // The bubble width stays between the theme's min and max tooltip widths. An action, when
        // given, is placed under the message in the same bubble.
        val text: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .widthIn(min = YooTheme.dimens.tooltipMinWidth, max = YooTheme.dimens.tooltipMaxWidth)
                    .clip(RoundedCornerShape(YooTheme.dimens.spaceXS))
                    .background(backgroundColor)
                    .padding(horizontal = YooTheme.dimens.spaceS, vertical = YooTheme.dimens.spaceXS),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The text node is pinned to the start of the centered column, while its lines are
                // still centered within the node.
                Text(
                    text = message,
                    modifier = Modifier
                        .testTag("Tooltip.message")
                        .align(Alignment.Start),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = YooTheme.typography.caption1,
                )
                action?.invoke()
            }
        }
        // For Top the tooltip sits above the anchor, so the arrow comes after the bubble and
        // points down. For Bottom the arrow comes first and points up.
        when (direction) {
            TooltipDirection.Top -> {
                text()
                arrow()
            }
            TooltipDirection.Bottom -> {
                arrow()
                text()
            }
        }
    }
}
