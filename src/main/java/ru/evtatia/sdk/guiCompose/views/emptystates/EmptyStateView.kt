/*
 * Wraps EmptyState with space5XL as the image size and title3 for the title, a smaller variant of
 * EmptyStateLargeView.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    title: String? = null,
    subtitle: String? = null,
    actionName: String? = null,
    onActionClick: () -> Unit = {}
) {
    // A null or empty title, subtitle or action name drops that part from the column.
    EmptyState(
        modifier, painter, YooTheme.dimens.space5XL, title, YooTheme.typography.title3,
        subtitle, actionName, onActionClick
    )
}
