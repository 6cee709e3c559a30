/*
 * Shows a read-only row of fixed height, with a title on the left and a value on the right. It can
 * draw a divider and is wrapped in a colored ripple theme; the row has no click handling of its
 * own.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun FormReadOnly(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
) {
    RippleTheme(RippleType.Colored) {
        // The height comes from the theme's default list item size, and the caller's modifier is
        // chained before fillMaxWidth and height.
        Box(modifier = modifier.fillMaxWidth().height(YooTheme.dimens.listItemDefaultSize)) {
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                // The Row measures the subtitle first and gives this weighted title the width that
                // is left. The title is cut to one ellipsized line, so a long title never pushes
                // the subtitle out.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = YooTheme.colors.type.secondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The subtitle has no weight, line limit or color, so it keeps its full width and
                // uses the default text style.
                Text(text = subtitle)
            }
            // The divider sits in the same fixed-height Box as the row, so it does not add to the
            // item's height.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
