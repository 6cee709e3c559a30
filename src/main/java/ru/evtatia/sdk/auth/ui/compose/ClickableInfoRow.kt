/*
 * Draws a tappable row with a one-line caption title above a one-line value and a forward arrow,
 * closed by a thin divider. One clickable modifier with a ripple covers the whole column, so a tap
 * anywhere on the row calls onClick unless enabled is false. Spacing, type and colors come from
 * YooTheme.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.api.account.model.defaultIconTint
import ru.evtatia.sdk.guiCompose.R as GuiR
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ClickableInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean = true,
    color: Color = YooTheme.defaultIconTint(),
    onClick: () -> Unit,
) {
    // Remembered so the ripple keeps the same interaction source, and so its press state, across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // This shadows the parameter, so only the outer Column gets the caller's modifier plus
    // clickable, and the children start from a fresh Modifier. When enabled is false, taps are
    // ignored.
    val modifier = modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = enabled,
            onClick = onClick,
        )
    // Brings dimens, typography and colors into scope for the body.
    with(YooTheme) {
        Column(
            modifier = modifier,
        ) {
            // The title is always ghost-colored, whatever enabled is.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimens.spaceM,
                        top = dimens.spaceM,
                        end = dimens.spaceM,
                    ),
                style = typography.caption1.copy(color = colors.type.ghost),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row {
                // weight(1f) gives the value the width the icon leaves, so a long value is cut
                // with an ellipsis instead of pushing the arrow out. It turns ghost-colored when
                // disabled.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = dimens.spaceM,
                            top = dimens.space2XS,
                            end = dimens.spaceM,
                        ),
                    style = typography.body.copy(
                        color = if (enabled) colors.type.primary else colors.type.ghost
                    ),
                    text = value,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The tint comes from color and does not follow enabled.
                Icon(
                    modifier = Modifier
                        .padding(end = dimens.spaceM)
                        .align(Alignment.CenterVertically),
                    painter = painterResource(GuiR.drawable.ic_forward_m),
                    tint = color,
                    contentDescription = null,
                )
            }
            // The 1 dp divider is inset by spaceM on each side.
            Divider(
                modifier = Modifier
                    .padding(
                        start = dimens.spaceM,
                        top = dimens.spaceXS,
                        end = dimens.spaceM,
                        bottom = dimens.spaceXS,
                    ),
                color = colors.background.border,
                thickness = 1.dp,
            )
        }
    }
}
