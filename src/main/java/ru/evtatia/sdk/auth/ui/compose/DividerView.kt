/*
 * Draws a thin themed Material divider whose three paddings default to theme dimensions.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** A divider between list rows, indented at the start past the rows' icons. */
@Composable
fun DividerView(
    startPadding: Dp = YooTheme.dimens.space6XL,
    topPadding: Dp = YooTheme.dimens.space2XS,
    bottomPadding: Dp = YooTheme.dimens.space2XS,
) {
    // The paddings sit on the modifier, so the line starts startPadding in, and top and bottom add
    // space around it.
    Divider(
        Modifier.padding(start = startPadding, top = topPadding, bottom = bottomPadding),
        color = YooTheme.colors.background.divider,
        thickness = YooTheme.dimens.dividerHeight,
    )
}
