/*
 * Draws a list row with a checkbox and a title, and maps a text type to a title colour. The
 * checkbox is two icons stacked in one Box: a background shape tinted with the theme tint (or the
 * divider colour when disabled), with a check or empty mark drawn over it in the card colour. A
 * tap anywhere on the row calls onClick only while the row is enabled, and no press indication is
 * shown. The title takes its colour from getTitleColor, or the ghost colour when disabled.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Компонент ячейка списка с чекбоксом.
 *
 * Доступные параметры [type], [isChecked], [isEnabled], [isSecondary].
 */
@Composable
internal fun ItemCheckView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    isSecondary: Boolean = false,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition, because clickable needs one when
    // indication is given explicitly.
    val interactionSource = remember { MutableInteractionSource() }
    // The row stays clickable when disabled; this lambda simply drops the tap, so onClick never
    // fires.
    val onClickAction = {
        if (isEnabled) onClick.invoke()
    }

    // heightIn only sets a minimum, so a two-line title can make the row taller.
    Row(
        modifier = modifier
            .testTag("ItemCheckView.root")
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClickAction)
            .heightIn(min = YooTheme.dimens.listItemDefaultSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceXL)
        ) {
            val tint = if (isEnabled) YooTheme.colors.theme.tint else YooTheme.colors.background.divider
            Icon(
                painter = painterResource(R.drawable.ic_check_bg_m),
                contentDescription = null,
                tint = tint,
            )

            // Drawn after the background icon, so it paints on top of it at the same position.
            Icon(
                painter = painterResource(if (isChecked) R.drawable.ic_check_on_m else R.drawable.ic_check_off_m),
                contentDescription = null,
                tint = YooTheme.colors.background.card,
            )
        }
        // fillMaxSize takes the rest of the row, so a long title ellipsizes after two lines
        // instead of squeezing the checkbox.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            Text(
                text = title,
                modifier = Modifier
                    .testTag("ItemCheckView.title")
                    .padding(end = YooTheme.dimens.spaceM),
                color = if (isEnabled) getTitleColor(type) else YooTheme.colors.type.ghost,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium,
            )

            // Sits inside the title's Box, so the divider spans only the text area and not the
            // checkbox column.
            if (isSecondary) ListItemDivider()
        }
    }
}

/**
 * The when has no else branch, so any new TextType entry needs a branch here before it compiles.
 */
@Composable
fun getTitleColor(titleType: TextType): Color =
    when (titleType) {
        TextType.SECONDARY -> YooTheme.colors.type.secondary
        TextType.PRIMARY -> YooTheme.colors.type.primary
    }
