/*
 * Draws a full-width, clickable list item that stacks a small secondary-coloured title above a
 * body-styled value, with an optional divider. Pressing shows a coloured ripple across the whole
 * row. Test tags on the root, title and value let UI tests find each node.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.auth.api.account.model.typeSecondaryColor
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemVerticalDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The coloured ripple setting applies only to the indication created inside this block, so the
    // ripple() call below must stay nested here.
    RippleTheme(type = RippleType.Colored) {
        Box(
            modifier = modifier
                .testTag("ItemVerticalDataView.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .defaultMinSize(minHeight = YooTheme.dimens.listItemLargeSize),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                    )
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    modifier = Modifier.testTag("ItemVerticalDataView.title"),
                    text = title,
                    style = YooTheme.typography.caption1,
                    color = YooTheme.typeSecondaryColor()
                )
                Text(
                    modifier = Modifier.testTag("ItemVerticalDataView.value"),
                    text = value,
                    style = YooTheme.typography.body,
                )
            }

            // The divider is another child of the same Box, so it sits inside the start padding
            // and is laid over the column rather than placed below it.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
