package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The line between list items, inset from the start like the item texts.
 */
@Composable
fun ListItemDivider() {
    Divider(
        modifier = Modifier
            .testTag("ListItem.divider")
            .padding(start = YooTheme.dimens.spaceM),
        color = YooTheme.colors.background.divider,
        thickness = YooTheme.dimens.dividerHeight
    )
}
