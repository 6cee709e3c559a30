package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Компонент ячейка списка с текстом и иконкой "скопировать".
 *
 * Доступные параметры [title], [value].
 */
@Composable
internal fun ItemCopyView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.type.primary,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Always passes the copy icon.
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        valueColor = color,
        painter = painterResource(R.drawable.ic_copy_m),
        onClick = onClick
    )
}
