/*
 * Two design previews draw TooltipArrowShape once for each direction as a white box, sized by the
 * theme's tooltip arrow width and height, so both orientations can be seen at the arrow's real
 * dimensions.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Preview
@Composable
private fun TooltipArrowShapeTopSample() {
    // size comes before background, so the shape's outline is built for exactly the theme's arrow
    // size.
    Box(
        modifier = Modifier
            .size(
                width = YooTheme.dimens.tooltipArrowWidth,
                height = YooTheme.dimens.tooltipArrowHeight
            )
            .background(
                color = Color.White,
                shape = TooltipArrowShape(TooltipDirection.Top)
            )
    )
}

/**
 * This uses the same setup as the Top preview, with only the direction changed, so the apex points
 * up.
 */
@Preview
@Composable
private fun TooltipArrowShapeBottomSample() {
    Box(
        modifier = Modifier
            .size(
                width = YooTheme.dimens.tooltipArrowWidth,
                height = YooTheme.dimens.tooltipArrowHeight
            )
            .background(
                color = Color.White,
                shape = TooltipArrowShape(TooltipDirection.Bottom)
            )
    )
}
