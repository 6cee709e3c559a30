/*
 * Draws a one-line, ellipsized chip whose fill and text colors come from a ChipViewStyle and
 * switch to that style's disabled pair when enabled is false. The ripple type is also chosen from
 * the style, and onClick defaults to doing nothing.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A small text chip in the colors of [style].
 */
@Composable
fun ChipView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ChipViewStyle = ChipViewStyle.Tint,
    onClick: () -> Unit = {}
) {
    // Inverse and FadeTint chips get a colored ripple, and every other style, including the
    // default Tint, gets an always-white one.
    RippleTheme(if (style == ChipViewStyle.Inverse || style == ChipViewStyle.FadeTint) RippleType.Colored else RippleType.AlwaysWhite) {
        // Clipping comes before background and clickable, so both the fill and the ripple follow
        // the rounded outline. Padding comes after clickable, so the whole chip, side padding
        // included, takes touches. A disabled chip ignores clicks.
        Box(
            modifier = modifier
                .testTag("Chip.root")
                .height(YooTheme.dimens.tagsHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusBubble))
                .background(if (enabled) style.backgroundColor else style.disabledBackgroundColor)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = YooTheme.dimens.spaceS),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                modifier = Modifier.testTag("Chip.text"),
                color = if (enabled) style.textColor else style.disabledTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.caption1Medium
            )
        }
    }
}
