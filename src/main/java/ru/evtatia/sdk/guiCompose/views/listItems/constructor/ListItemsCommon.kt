/*
 * Renders list item titles and subtitles through one private ListItemText, which chooses plain
 * Text or ClickableHtmlText and sets the line limits. The title and subtitle helpers differ only
 * in their base style and in how the color is chosen.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/**
 * Заголовок элемента списка; null color берёт цвет по [titleType]
 */
@Composable
fun ListItemTitleText(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    color: Color? = null,
    ellipsis: Boolean = true,
    htmlTextEnabled: Boolean = false
) {
    // An explicit color wins; otherwise titleType picks the primary or secondary type color, which
    // is applied on top of the body style.
    ListItemText(
        text = title,
        modifier = modifier,
        style = YooTheme.typography.body.copy(
            color = color ?: when (titleType) {
                TextType.PRIMARY -> YooTheme.colors.type.primary
                TextType.SECONDARY -> YooTheme.colors.type.secondary
            }
        ),
        ellipsis = ellipsis,
        htmlTextEnabled = htmlTextEnabled
    )
}

/**
 * Подзаголовок элемента списка
 */
@Composable
fun ListItemSubtitleText(
    subtitle: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    ellipsis: Boolean = true,
    htmlTextEnabled: Boolean = false
) {
    // Uses the caption1 style in the secondary type color unless a color is given.
    ListItemText(
        text = subtitle,
        modifier = modifier,
        style = YooTheme.typography.caption1.copy(color = color ?: YooTheme.colors.type.secondary),
        ellipsis = ellipsis,
        htmlTextEnabled = htmlTextEnabled
    )
}

@Composable
private fun ListItemText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    ellipsis: Boolean,
    htmlTextEnabled: Boolean
) {
    // With ellipsis the text is limited to one line and cut with an ellipsis; without it lines are
    // unlimited and Clip applies, so the text wraps in full.
    val maxLines = if (ellipsis) 1 else Int.MAX_VALUE
    val overflow = if (ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip
    // HTML text goes to ClickableHtmlText with the same style, maxLines and overflow values as
    // plain text.
    if (htmlTextEnabled) {
        ClickableHtmlText(modifier = modifier, text = text, style = style, maxLines = maxLines, overflow = overflow)
    } else {
        Text(text = text, modifier = modifier, style = style, maxLines = maxLines, overflow = overflow)
    }
}
