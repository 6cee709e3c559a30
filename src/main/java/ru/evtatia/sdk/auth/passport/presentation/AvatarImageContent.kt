/*
 * Draws the large circular avatar inside a Coil SubcomposeAsyncImage content slot. As an extension
 * invoke on SubcomposeAsyncImageScope, it reads the scope's painter state and shows either the
 * loaded picture or a tinted contact icon on a ghost-coloured circle. Both branches use the same
 * theme size and circle clip, so the slot keeps one footprint whether or not loading succeeded.
 */
package ru.evtatia.sdk.auth.passport.presentation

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
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme

internal object AvatarImageContent {

    @Composable
    operator fun SubcomposeAsyncImageScope.invoke() {
        // Only the Success state shows the remote image; loading, error and empty states all fall
        // through to the placeholder.
        if (painter.state is AsyncImagePainter.State.Success) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .size(YooTheme.dimens.avatarLargeSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        } else {
            // Placeholder avatar shown until the image is available
            Box(
                modifier = Modifier
                    .background(color = YooTheme.colors.theme.icon.surfaceGhost, shape = CircleShape)
            ) {
                // The icon is tinted with the theme's symbol tint, so its colour follows the theme
                // rather than the drawable.
                Image(
                    painter = painterResource(id = R.drawable.ic_contact_l),
                    contentDescription = null,
                    modifier = Modifier
                        .size(YooTheme.dimens.avatarLargeSize)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(color = YooTheme.colors.theme.icon.symbolTint)
                )
            }
        }
    }
}
