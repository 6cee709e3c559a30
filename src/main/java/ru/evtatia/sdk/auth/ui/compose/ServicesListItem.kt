/*
 * Lays out one clickable services row: a round heading image, a single-line title and a stack of
 * overlapping service logos to its right. ServicesListItem measures its inner row after layout and
 * stores half its width in dp as state, which then caps the width of the logo stack on the next
 * composition. The enabled flag both turns off clicks and dims the title and logos to 30% opacity,
 * while the heading image stays fully opaque.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.typePrimaryColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ServicesListItem(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
    heading: String?,
    title: String,
    services: List<Service>,
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking a press already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters: clickable comes before padding, so the whole row, including the
    // start inset, responds to taps and shows the ripple.
    Row(
        modifier = modifier
            .testTag("ListItem.root")
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClick = onClick,
            )
            .padding(start = YooTheme.dimens.spaceM)
            .heightIn(min = YooTheme.dimens.listItemDefaultSize),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The heading string goes to Header's title parameter, which uses it as the image model.
        Header(title = heading)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = YooTheme.dimens.listItemDefaultSize),
        ) {
            // Starts at Float.MAX_VALUE, so before the first layout pass the logo stack has no
            // effective width cap; once measured, the state write triggers a recomposition with
            // the real limit.
            var textSpaceWidth by remember { mutableStateOf(Float.MAX_VALUE) }
            // Density converts the measured pixel width to dp: for a 1000 px row at density 2.5,
            // textSpaceWidth becomes 1000 * 0.5 / 2.5 = 200 dp.
            val density = LocalDensity.current.density
            Row(
                modifier = Modifier
                    .padding(end = YooTheme.dimens.spaceM)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // The logos may take at most half of the row width
                        textSpaceWidth = it.size.width * 0.5f / density
                    }
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) makes the title take whatever width the logos leave, ellipsizing to
                // one line when it does not fit.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(if (enabled) 1f else 0.3f),
                    text = title,
                    color = YooTheme.typePrimaryColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.bodyMedium,
                )
                // widthIn is applied before padding, so the start padding is counted inside the
                // half-row cap rather than added to it.
                Box(
                    modifier = Modifier
                        .height(YooTheme.dimens.iconViewMediumSize)
                        .alpha(if (enabled) 1f else 0.3f)
                        .widthIn(max = textSpaceWidth.dp)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .align(Alignment.Top),
                    contentAlignment = Alignment.Center,
                ) {
                    // Logos overlap; the first service is drawn last, leftmost and on top
                    services.asReversed().forEachIndexed { index, service ->
                        AsyncImage(
                            model = service.logoUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = YooTheme.dimens.space2XL * index)
                                .size(YooTheme.dimens.imageSizeS)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
    }
}
