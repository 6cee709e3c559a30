/*
 * Draws a full-width list row with a check mark and a title, where three flags drive separate
 * parts: isSecondary gates click delivery and picks active or muted colors, isEnabled chooses the
 * on or off check glyph, and isChecked chooses between clickable HTML text and plain ellipsized
 * text. The check mark is two stacked icons in one Box, a tinted backdrop under a card-colored
 * glyph. Two previews render the row with a marked-up and a plain title.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/**
 * Implementation of item check
 *
 * @param title title text
 * @param modifier modifier for customise implementation
 * @param type a type of title that defines how it should look like
 * @param isChecked whether the title is rendered as clickable html text
 * @param isEnabled flag for checked / unchecked state of the check icon
 * @param isSecondary flag for enabled / disabled state
 * @param onClick lambda that will be invoked under click action
 * */
@Composable
fun ItemCheckSecondaryView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    isChecked: Boolean = false,
    isEnabled: Boolean = false,
    isSecondary: Boolean = true,
    onClick: () -> Unit
) {
    // Padding comes before fillMaxWidth and clickable, so the tap area covers the padded content
    // but not the outer spacing. With indication null, taps show no ripple. The remembered source
    // and click lambda keep the same instances across recompositions until isSecondary or onClick
    // change.
    Row(
        modifier = modifier
            .padding(
                horizontal = YooTheme.dimens.spaceM,
                vertical = YooTheme.dimens.spaceS
            )
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(isSecondary, onClick) {
                    {
                        // clicks are only delivered while the item is enabled
                        if (isSecondary) onClick()
                    }
                }
            )
    ) {
        // Both icons sit in this Box with no alignment, so the second draws over the first at the
        // same top-start position; the end padding separates the check mark from the title.
        Box(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = YooTheme.dimens.spaceS,
                    bottom = 0.dp
                )
        ) {
            // The backdrop carries the enabled look: theme tint when isSecondary is true, divider
            // color when it is false.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_bg_m),
                contentDescription = null,
                tint = if (isSecondary) YooTheme.colors.theme.tint else YooTheme.colors.background.divider
            )
            // Drawn after the backdrop so it stays on top; its card tint stays the same whatever
            // isSecondary is.
            Icon(
                painter = painterResource(id = if (isEnabled) R.drawable.ic_check_on_m else R.drawable.ic_check_off_m),
                contentDescription = null,
                tint = YooTheme.colors.background.card
            )
        }
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            // With isSecondary false, the ghost color replaces whatever type would select, so
            // TextType.PRIMARY and SECONDARY then look the same.
            val primaryColor = if (isSecondary) getTitleColor(type) else YooTheme.colors.type.ghost
            if (isChecked) {
                // No overflow setting is passed here, so only the plain Text branch ellipsizes a
                // long title.
                ClickableHtmlText(
                    text = title,
                    style = YooTheme.typography.caption1.copy(primaryColor)
                )
            } else {
                Text(
                    text = title,
                    style = YooTheme.typography.caption1.copy(primaryColor),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

@Preview
@Composable
private fun ItemCheckSecondaryViewPreview() {
    // isChecked = true sends this title, which contains an anchor tag, through ClickableHtmlText.
    ItemCheckSecondaryView(
        title = "Подтверждаю согласие на передачу данных <a href=\"https://bank.example\">по Стандарту открытых банковских интерфейсов</a>",
        type = TextType.SECONDARY,
        isChecked = true,
        isEnabled = true,
        isSecondary = true
    ) {}
}

@Preview
@Composable
private fun ItemCheckSecondaryViewPreview2() {
    // Uses the same flags with a title that has no markup, so it also goes through
    // ClickableHtmlText rather than the Text branch.
    ItemCheckSecondaryView(
        title = "Подтверждаю согласие на передачу данных",
        type = TextType.SECONDARY,
        isChecked = true,
        isEnabled = true,
        isSecondary = true
    ) {}
}
