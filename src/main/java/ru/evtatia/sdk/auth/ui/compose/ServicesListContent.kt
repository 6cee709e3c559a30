/*
 * Gives the account services list row a colored ripple by wrapping ServicesListItem in
 * RippleTheme, and supplies Header, the round leading image that the row draws from a string
 * model.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ServicesList(
    modifier: Modifier = Modifier,
    title: String,
    heading: String?,
    services: List<Service>,
    onClick: () -> Unit = ::noOp,
    enabled: Boolean = true,
) {
    // RippleType.Colored is set here for the ripple() indication that ServicesListItem attaches to
    // its clickable row.
    RippleTheme(RippleType.Colored) {
        ServicesListItem(
            modifier = modifier,
            enabled = enabled,
            onClick = onClick,
            title = title,
            heading = heading,
            services = services
        )
    }
}

/**
 * Default click handler, so a row built without onClick still renders and does nothing when
 * tapped.
 */
private fun noOp() = Unit


@Composable
internal fun RowScope.Header(
    title: String?,
) {
    // The image is top-aligned within the caller's Row, sized to iconViewMediumSize and clipped to
    // a circle, so it stays round at the row's top edge instead of being centered vertically like
    // the text.
    Box(
        modifier = Modifier
            .padding(
                end = YooTheme.dimens.spaceM,
                top = YooTheme.dimens.spaceXS,
                bottom = YooTheme.dimens.spaceXS,
            )
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(CircleShape)
            .align(Alignment.Top),
    ) {
        SubcomposeAsyncImage(
            model = title,
            contentDescription = null,
        ) {
            SubcomposeAsyncImageContent()
        }
    }
}
