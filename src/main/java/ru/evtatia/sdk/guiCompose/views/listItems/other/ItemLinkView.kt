/*
 * Shows a title and value row ending in a forward-arrow icon by handing everything to
 * ItemTextView, with color applied to the value text.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ItemLinkView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.themeTint,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The arrow painter is resolved from resources on each composition, and onClick is passed
    // through unchanged.
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        valueColor = color,
        hasDivider = hasDivider,
        painter = painterResource(R.drawable.ic_forward_m),
        onClick = onClick
    )
}
