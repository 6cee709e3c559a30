/*
 * Draws a clickable list row with a title, a trailing value slot, a horizontal progress bar and an
 * optional subtitle and divider. ItemDetailProgressView fills the value slot with one line of text
 * and passes everything else to ItemProgressView. ItemProgressView measures the header row and the
 * progress track after layout and keeps their widths in remembered state. The value slot is then
 * capped at half the row width, and the filled bar is drawn at progress times the track width. The
 * measured values only take effect on the recomposition that follows a layout pass.
 */
@file:JvmName("ItemDetailProgressViewKt")

package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemDetailProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The value text is cut to one line with an ellipsis, so a long value cannot push the row
    // taller than its required height.
    ItemProgressView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        progress = progress,
        hasDivider = hasDivider,
        onClick = onClick
    ) {
        Text(
            modifier = Modifier.testTag("ItemProgressView.value"),
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium
        )
    }
}

@Composable
fun ItemProgressView(
    title: String,
    modifier: Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
    value: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current.density
    // Both widths are held in dp, converted from pixels by dividing by density. They start at
    // Float.MAX_VALUE, so nothing is constrained until the first onGloballyPositioned callback
    // writes a real width.
    var progressWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }

    RippleTheme(RippleType.Colored) {

        // The interaction source is remembered so the ripple's press state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        // Padding comes after clickable in the chain, so the ripple and the click area span the
        // full width, including the start padding.
        Box(
            modifier = modifier
                .testTag("ItemProgressView.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .requiredHeight(YooTheme.dimens.listItemDefaultSize)
        ) {
            Column(
                modifier = Modifier
                    .padding(top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceM)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .onGloballyPositioned {
                            // the value part may take at most half of the row width
                            textMaxWidth = it.size.width * 0.5f / density
                        }
                ) {
                    // Weight 1f gives the title whatever space the value box leaves, so the title
                    // is the part that ellipsizes when space runs short.
                    Text(
                        modifier = Modifier.testTag("ItemProgressView.title").weight(1f),
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.bodyMedium
                    )
                    // For example, a row measured at 600 px with density 2 gives textMaxWidth =
                    // 600 * 0.5 / 2 = 150 dp as the cap for the value.
                    Box(
                        modifier = Modifier.widthIn(max = textMaxWidth.dp).padding(start = YooTheme.dimens.spaceXS),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        value()
                    }
                }

                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = YooTheme.dimens.spaceS).height(YooTheme.dimens.progressHeight)
                        .background(
                            color = YooTheme.colors.background.border,
                            shape = RectangleShape
                        )
                        .onGloballyPositioned {
                            // For example, a 400 px track at density 2 stores 200 dp; with
                            // progress 0.25 the fill below is drawn 50 dp wide.
                            progressWidth = it.size.width / density
                        }
                ) {
                    Box(
                        modifier = Modifier.width((progress * progressWidth).dp).height(YooTheme.dimens.progressHeight).background(
                            color = YooTheme.colors.theme.tint,
                            shape = RectangleShape
                        )
                    )
                }

                // The subtitle is only skipped for null; an empty string still adds a padded Text.
                subtitle?.let {
                    Text(
                        modifier = Modifier.testTag("ItemProgressView.subtitle").padding(top = YooTheme.dimens.spaceXS),
                        text = subtitle,
                        color = YooTheme.colors.type.ghost,
                        style = YooTheme.typography.caption1
                    )
                }
            }

            // The divider is added as the last child of the outer Box, after the Column.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
