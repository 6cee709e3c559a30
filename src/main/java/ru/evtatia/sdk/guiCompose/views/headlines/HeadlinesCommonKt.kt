/*
 * Composables that lay out a full-width headline: a title that can be clicked and that shortens
 * with an ellipsis, plus an optional element on the right. Headline measures its inner Row after
 * layout and reports half of that Row's width in dp through onRightElementMeasure. A caller can
 * pass that value back as rightElementMaxWidth to HeadlineAction, HeadlineSecondaryAction or
 * HeadlineTag, which cap their width with widthIn. HeadlineAction and HeadlineTag align to the
 * title's first baseline through alignBy. HeadlineIcon and HeadlineSecondaryAction do not use
 * alignBy.
 */
@file:JvmName("HeadlinesCommonKt")

package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle

/**
 * This is the share of the Headline row width passed to onRightElementMeasure for the right element.
 */
private const val rightElementWidthPercent: Float = 0.5f

/**
 * Clicks are enabled only when onClick is non-null, so the wrapper lambda never runs with a null
 * callback. The default onRightElementMeasure is a remembered no-op, so it keeps the same lambda
 * across recompositions. With Alignment.BottomCenter, the Row sits at the bottom when minHeight is
 * taller than the content.
 */
@Composable
fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    textColor: Color,
    textStyle: TextStyle,
    minHeight: Dp,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    onClick: (() -> Unit)? = null,
    onRightElementMeasure: (rightWidth: Float) -> Unit = remember { {} },
    rightElement: (@Composable RowScope.() -> Unit)? = null,
) {
    // This is pixels per dp. It turns the measured pixel width into dp.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // The clickable comes before the horizontal padding, so the clickable area and the ripple
        // cover the padded edges too.
        Box(
            modifier = modifier
                .testTag("Headline.root")
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() },
                )
                .padding(start = horizontalSpacing, end = horizontalSpacing),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // The top spacing is on the Row, but the bottom spacing is only on the Text. The right
            // element therefore gets no bottom padding and lines up through the baseline instead.
            Row(
                modifier = Modifier
                    .padding(top = verticalSpacing)
                    // Reports the share of the row width left for the right element, in dp
                    .onGloballyPositioned {
                        // The callback fires again after every layout change. For example, a 600
                        // px row at density 3.0 gives 600 × 0.5 / 3.0 = 100 dp.
                        onRightElementMeasure(it.size.width.times(rightElementWidthPercent).div(density))
                    },
            ) {
                // weight(1f) gives the title whatever width is left after the right element is
                // measured. The title then ends with an ellipsis once it passes maxLines.
                Text(
                    modifier = Modifier
                        .testTag("Headline.text")
                        .weight(1f)
                        .padding(bottom = verticalSpacing)
                        .alignBy(FirstBaseline),
                    text = text,
                    color = textColor,
                    style = textStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                )
                // The element is called with this RowScope as its receiver, so it can use alignBy
                // and weight.
                rightElement?.invoke(this)
            }
        }
    }
}

/**
 * The RowScope receiver is needed for alignBy. rightElementMaxWidth (dp) caps the action's width.
 */
@Composable
fun RowScope.HeadlineAction(
    action: String,
    textColor: Color,
    rightElementMaxWidth: Float,
    onClick: () -> Unit,
) {
    // The padding comes before the clickable, so the start gap does not respond to taps. With
    // indication = null, a tap shows no ripple.
    Text(
        modifier = Modifier
            .testTag("Headline.action")
            .padding(start = YooTheme.dimens.spaceM)
            .widthIn(max = rightElementMaxWidth.dp)
            .alignBy(FirstBaseline)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        text = action,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YooTheme.typography.bodyMedium
    )
}

/**
 * This has no RowScope receiver and no alignBy, so it takes the Row's default vertical alignment
 * and not the title's baseline.
 */
@Composable
fun HeadlineIcon(
    painter: Painter,
    color: Color,
    onClick: () -> Unit,
) {
    Icon(
        modifier = Modifier
            .testTag("Headline.icon")
            .padding(start = YooTheme.dimens.spaceM)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        painter = painter,
        contentDescription = null,
        tint = color
    )
}

/**
 * This lays out the same as HeadlineAction but without baseline alignment. It also uses the
 * "Headline.action" test tag.
 */
@Composable
fun HeadlineSecondaryAction(
    action: String,
    textColor: Color,
    rightElementMaxWidth: Float,
    onClick: () -> Unit,
) {
    Text(
        modifier = Modifier
            .testTag("Headline.action")
            .padding(start = YooTheme.dimens.spaceM)
            .widthIn(max = rightElementMaxWidth.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        text = action,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = YooTheme.typography.bodyMedium
    )
}

@Composable
fun RowScope.HeadlineTag(
    value: String,
    rightElementMaxWidth: Float,
    onClick: () -> Unit,
) {
    // The width is capped at rightElementMaxWidth (dp), and the chip is aligned to the headline
    // baseline.
    Box(
        modifier = Modifier
            .padding(start = YooTheme.dimens.spaceM)
            .widthIn(max = rightElementMaxWidth.dp)
            .alignBy(FirstBaseline),
        contentAlignment = Alignment.Center
    ) {
        // The tap goes straight to ChipView, and the Box around it supplies the start padding,
        // width cap and centring.
        ChipView(
            text = value,
            style = ChipViewStyle.Tint,
            onClick = onClick
        )
    }
}
