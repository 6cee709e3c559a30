/*
 * Draws a list row with a title on the left and a switch on the right, in a plain-text form and an
 * HTML-text form. ItemSwitchView and ItemSwitchHtmlView fill in theme defaults and forward to
 * ItemSwitch and ItemSwitchHtml, which build the layout. The switch has no change callback, so the
 * whole row is the tap target. The caller owns the checked state: it must flip it in onClick and
 * recompose with the new isChecked.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.auth.api.account.model.typePrimaryColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

@Composable
fun ItemSwitchView(
    title: String,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    isSecondary: Boolean = false,
    onClick: () -> Unit
) {
    // Supplies the theme's primary type color and bodyMedium style. ItemSwitch uses this color for
    // the title only while isEnabled is true.
    ItemSwitch(
        title,
        modifier,
        isChecked,
        isEnabled,
        YooTheme.typePrimaryColor(),
        YooTheme.typography.bodyMedium,
        isSecondary,
        onClick
    )
}

@Composable
fun ItemSwitchHtmlView(
    title: String,
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
    isSecondary: Boolean = false,
    textStyle: TextStyle? = null,
    onClick: () -> Unit
) {
    // A null textStyle falls back to bodyMedium. The HTML row takes no color argument, so only the
    // style can be overridden.
    ItemSwitchHtml(
        title,
        modifier,
        isChecked,
        isEnabled,
        textStyle ?: YooTheme.typography.bodyMedium,
        isSecondary,
        onClick
    )
}

@Composable
fun ItemSwitch(
    title: String,
    modifier: Modifier,
    isChecked: Boolean,
    isEnabled: Boolean,
    color: Color,
    textStyle: TextStyle,
    isSecondary: Boolean,
    onClick: () -> Unit
) {
    // The clickable comes before padding in the chain, so the tap area spans the full row,
    // including the start inset. Passing null as the indication removes the ripple. The wrapper
    // calls onClick only while isEnabled, but a disabled row still takes the tap and does nothing.
    Box(
        modifier = modifier
            .testTag("ItemSwitch.root")
            .fillMaxWidth()
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = {
                    if (isEnabled) onClick()
                }
            )
            .padding(start = YooTheme.dimens.spaceM)
            .defaultMinSize(minHeight = YooTheme.dimens.listItemDefaultSize)
    ) {
        // The Row is centered in a Box that is at least listItemDefaultSize tall. SpaceBetween,
        // together with the weighted title, keeps the switch at the end edge.
        Row(
            modifier = Modifier
                .padding(end = YooTheme.dimens.spaceM)
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the title all the width the switch leaves, up to two lines with an
            // ellipsis after that. Disabled rows use the ghost type color instead of color.
            Text(
                modifier = Modifier
                    .testTag("ItemSwitch.title")
                    .weight(1f),
                text = title,
                style = textStyle,
                color = if (isEnabled) color else YooTheme.colors.type.ghost,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // With onCheckedChange null, the Switch only displays isChecked and is not toggleable
            // itself, so taps on it reach the Box's clickable. Checked colors come from the theme
            // tint.
            Switch(
                checked = isChecked,
                onCheckedChange = null,
                modifier = Modifier
                    .testTag("ItemSwitch.switch")
                    .padding(start = YooTheme.dimens.spaceM),
                enabled = isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = YooTheme.themeTintColor(),
                    checkedTrackColor = YooTheme.colors.theme.tintFade,
                )
            )
        }
        // A secondary row draws a ListItemDivider inside the same Box.
        if (isSecondary) {
            ListItemDivider()
        }
    }
}

@Composable
fun ItemSwitchHtml(
    title: String,
    modifier: Modifier,
    isChecked: Boolean,
    isEnabled: Boolean,
    textStyle: TextStyle,
    isSecondary: Boolean,
    onClick: () -> Unit
) {
    // Uses the same tap handling, ripple-free indication, start inset and minimum height as
    // ItemSwitch.
    Box(
        modifier = modifier
            .testTag("ItemSwitch.root")
            .fillMaxWidth()
            .clickable(
                remember { MutableInteractionSource() },
                null,
                onClick = {
                    if (isEnabled) onClick()
                }
            )
            .padding(start = YooTheme.dimens.spaceM)
            .defaultMinSize(minHeight = YooTheme.dimens.listItemDefaultSize)
    ) {
        Row(
            modifier = Modifier
                .padding(end = YooTheme.dimens.spaceM)
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Renders title through ClickableHtmlText with the weighted modifier, the resolved
            // style and the argument 2. No color is passed here, so unlike ItemSwitch the title is
            // not dimmed by isEnabled.
            ClickableHtmlText(
                Modifier
                    .testTag("ItemSwitch.title")
                    .weight(1f),
                title,
                textStyle,
                2
            )
            // This switch is also display-only, so taps fall through to the row and the caller
            // must supply the new isChecked.
            Switch(
                checked = isChecked,
                onCheckedChange = null,
                modifier = Modifier
                    .testTag("ItemSwitch.switch")
                    .padding(start = YooTheme.dimens.spaceM),
                enabled = isEnabled,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = YooTheme.themeTintColor(),
                    checkedTrackColor = YooTheme.colors.theme.tintFade,
                )
            )
        }
        // Secondary rows get the same divider as in ItemSwitch.
        if (isSecondary) {
            ListItemDivider()
        }
    }
}
