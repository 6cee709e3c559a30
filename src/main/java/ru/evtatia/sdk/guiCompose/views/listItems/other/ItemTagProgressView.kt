/*
 * Renders a progress list item whose trailing content is the value shown as a tinted chip; title,
 * subtitle, progress and click handling all pass straight through to ItemProgressView.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle

@Composable
fun ItemTagProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    isIndeterminate: Boolean = false,
    onClick: () -> Unit = {},
) {
    ItemProgressView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        progress = progress,
        onClick = onClick
    ) {
        // The trailing lambda gives ItemProgressView this chip as its extra slot content.
        ChipView(
            text = value,
            style = ChipViewStyle.Tint,
        )
    }
}
