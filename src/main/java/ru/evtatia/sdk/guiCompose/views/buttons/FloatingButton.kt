/*
 * Draws a circular Material floating action button with a background from the theme tint and an
 * icon, the add drawable by default, tinted with the given color.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.FloatingActionButton as MaterialFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun FloatingActionButton(
    onClick: () -> Unit,
    icon: Painter = painterResource(R.drawable.ic_add),
    color: Color = YooTheme.colors.background.white
) {
    MaterialFloatingActionButton(
        onClick = { onClick() },
        shape = CircleShape,
        backgroundColor = YooTheme.themeTintColor(),
        contentColor = color,
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
        )
    }
}
