/*
 * Shared layout behind EmptyStateView and EmptyStateLargeView, which differ only in the image size
 * and title style they pass. The column is padded by spaceM and puts spaceXS between its children.
 * Because spacedBy adds gaps only between children that are actually drawn, a skipped part leaves
 * no blank space.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/**
 * The picture, title, subtitle and action of an empty state, centred in a column. A missing text
 * or action leaves its place out.
 */
@Composable
internal fun EmptyState(
    modifier: Modifier,
    painter: Painter?,
    imageSize: Dp,
    title: String?,
    titleStyle: TextStyle,
    subtitle: String?,
    actionName: String?,
    onActionClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("EmptyState.root")
            .padding(YooTheme.dimens.spaceM),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS)
    ) {
        // A null content description marks the image as decorative, so accessibility services do
        // not announce it.
        painter?.let { Image(it, null, Modifier.size(imageSize)) }
        // An empty string counts as missing, the same as null, for the title, the subtitle and the
        // action.
        if (!title.isNullOrEmpty()) {
            Text(title, Modifier.testTag("EmptyState.title"), textAlign = TextAlign.Center, style = titleStyle)
        }
        if (!subtitle.isNullOrEmpty()) {
            Text(
                subtitle,
                Modifier.testTag("EmptyState.subtitle"),
                color = YooTheme.colors.type.secondary,
                textAlign = TextAlign.Center,
                style = YooTheme.typography.body
            )
        }
        if (!actionName.isNullOrEmpty()) {
            // The action is always an enabled flat tint button labelled with actionName.
            FlatButtonView(text = actionName, modifier = Modifier.testTag("EmptyState.action"), onClick = onActionClick)
        }
    }
}
