package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Content slot for a subcomposed async image. What it draws depends only on the painter's current
 * load state.
 */
@Composable
fun SubcomposeAsyncImageScope.ContactIconContent() {
    // Reading painter.state during composition makes this recompose whenever the load state
    // changes.
    val state = painter.state
    // Only Success draws the painter itself. Every other state, including Loading, Error and
    // Empty, shows the tinted placeholder.
    when {
        state is AsyncImagePainter.State.Success -> {
            val modifier = Modifier.Companion
                .size(YooTheme.dimens.iconViewMediumSize)
                .clip(CircleShape)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Companion.Fit,
            )
        }

        else -> {
            // Placeholder contact icon on a ghost surface
            Box(
                modifier = Modifier.Companion
                    .background(
                        color = YooTheme.colors.theme.icon.surfaceGhost,
                    )
            ) {
                // Uses the same size and circular clip as the success branch, so the icon's
                // footprint stays the same across states.
                Image(
                    painter = painterResource(R.drawable.ic_contact_l),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .size(YooTheme.dimens.iconViewMediumSize)
                        .clip(CircleShape),
                    contentScale = ContentScale.Companion.Fit,
                    colorFilter = ColorFilter.tint(YooTheme.colors.theme.icon.symbolTint)
                )
            }
        }
    }
}
