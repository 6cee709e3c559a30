/*
 * Renders a tappable list row with a secondary-colored title on the left, and a right-aligned
 * value above a caption subvalue on the right, plus an optional divider. The row measures its own
 * width with onSizeChanged and stores half of it, in dp, in the remembered textMaxWidth state. The
 * next recomposition caps the value column at that width, and the title keeps the rest.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemDetailSecondaryView(
    title: String,
    value: String,
    subvalue: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Starts at Float.MAX_VALUE, so on the first composition, before any size has been reported,
    // the value column has no effective width cap.
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Pixels-per-dp factor, used to turn the pixel width from onSizeChanged into a dp value.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // Because padding comes after clickable, the start inset stays inside the click and ripple
        // area, and heightIn keeps the row at least the large list item height.
        Box(
            modifier = modifier
                .testTag("ItemDetailSecondaryView.root")
                .fillMaxWidth()
                .clickable(
                    onClick = onClick,
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() }
                )
                .padding(start = YooTheme.dimens.spaceM)
                .heightIn(min = YooTheme.dimens.listItemLargeSize),
            contentAlignment = Alignment.TopStart
        ) {
            // onSizeChanged follows the padding, so it reports the width inside the end padding.
            // For example, 1000 px at density 2.5 gives 1000 * 0.5 / 2.5 = 200 dp.
            Row(
                modifier = Modifier
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
                    // the value column may take at most half of the row width
                    .onSizeChanged { size -> textMaxWidth = size.width * 0.5f / density }
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // With weight(1f), the title is measured after the value column and takes whatever
                // width is left, wrapping instead of pushing the value out.
                Text(
                    text = title,
                    style = YooTheme.typography.body,
                    color = YooTheme.colors.typeSecondary,
                    modifier = Modifier
                        .testTag("ItemDetailSecondaryView.title")
                        .weight(1f)
                )
                // The stored float is read as dp here, so the cap changes only on the
                // recomposition that follows each reported width change.
                Column(
                    modifier = Modifier
                        .widthIn(max = textMaxWidth.dp)
                        .padding(start = YooTheme.dimens.spaceXS),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = value,
                        style = YooTheme.typography.bodyMedium,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .testTag("ItemDetailSecondaryView.value")
                    )
                    // The subvalue is composed unconditionally, so an empty string still yields a
                    // Text below the value.
                    Text(
                        text = subvalue,
                        modifier = Modifier
                            .testTag("ItemDetailSecondaryView.subvalue"),
                        style = YooTheme.typography.caption1,
                        color = YooTheme.colors.typeSecondary,
                        textAlign = TextAlign.End,
                    )
                }
            }
            // This is a second child of the Box rather than an item after the Row, so its position
            // comes from the Box alignment and the divider's own modifiers.
            if (hasDivider) ListItemDivider()
        }
    }
}
