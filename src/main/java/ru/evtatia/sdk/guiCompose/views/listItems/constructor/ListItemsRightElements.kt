/*
 * Draws a list item's right slot from a RightElement case, sending icons through IconElement, text
 * through TextElement and tags to TagButton. The enabled flag reaches only the icon and tag cases;
 * detail and link text looks the same either way.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.tags.TagButton

/**
 * Правый элемент: стрелка, бонус, текст, иконка или тег
 */
@Composable
fun RightElement.View(modifier: Modifier = Modifier, enabled: Boolean = true) {
    // Action shows the forward arrow with no tint, so it gets the default symbol color, and Bonus
    // always uses the theme tint. A Link without its own color takes the button link color and
    // never shows a subvalue. A Tag is enabled only when both the caller's flag and its own are
    // true.
    when (this) {
        is RightElement.Action -> IconElement(painterResource(R.drawable.ic_forward_m), null, modifier, null, enabled)
        is RightElement.Bonus -> IconElement(
            painterResource(R.drawable.ic_smallcircle_l), YooTheme.colors.theme.tint, modifier, null, enabled
        )
        is RightElement.Icon -> IconElement(painter, tint, modifier, badgePainter, enabled)
        is RightElement.Detail -> TextElement(text, color, subvalue, modifier)
        is RightElement.Link -> TextElement(text, color ?: YooTheme.colors.theme.button.textLink, null, modifier)
        is RightElement.Tag -> TagButton(
            text = value,
            modifier = modifier,
            enabled = enabled && this.enabled,
            type = tagButtonType
        )
    }
}

/**
 * Right-aligned column of the value and an optional subvalue, neither ellipsized, so long text
 * wraps; the value defaults to the secondary type color.
 */
@Composable
private fun TextElement(value: String, color: Color?, subvalue: String?, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        ListItemTitleText(title = value, color = color ?: YooTheme.colors.type.secondary, ellipsis = false)
        if (subvalue != null) {
            ListItemSubtitleText(subtitle = subvalue, ellipsis = false)
        }
    }
}

/**
 * When disabled, the icon takes the disable color even over an explicit tint; when enabled, a null
 * tint falls back to the default symbol color. Any badge is clipped to a circle and laid over the
 * icon's bottom-end corner.
 */
@Composable
private fun IconElement(painter: Painter, tint: Color?, modifier: Modifier, badgePainter: Painter?, enabled: Boolean) {
    Box(modifier = modifier) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(YooTheme.dimens.buttonIconSize),
            tint = if (enabled) tint ?: YooTheme.colors.theme.icon.symbolDefault else YooTheme.colors.type.disable
        )
        badgePainter?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(YooTheme.dimens.avatarBadgeSize)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
