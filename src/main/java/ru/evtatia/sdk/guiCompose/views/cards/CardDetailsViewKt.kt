/*
 * Draws a fixed-size card with rounded corners, filled with either a background image or a flat
 * color, and overlays an optional icon, a masked card number, a caption and a progress spinner.
 * Both public CardDetailsView overloads size and clip the outer Box from theme dimensions, then
 * pass everything else to the private CardDetailsContent, so the overlay layout is defined in one
 * place. Each overlay element is drawn only when its argument is non-null or true, and the icon
 * and both texts share iconTint.
 */
package ru.evtatia.sdk.guiCompose.views.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.draw.clip
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.util.formatCardNumberWithDotMask

/**
 * Fills the parent Box and pins each element to a corner or edge by alignment. Box draws its
 * children in order, so later elements paint over earlier ones.
 */
@Composable
private fun CardDetailsContent(
    iconTint: Color = YooTheme.colors.typePrimaryColor,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    showProgress: Boolean = false
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The icon sits at the top start, and its null content description hides it from
        // accessibility services.
        iconPainter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = YooTheme.dimens.spaceS, top = YooTheme.dimens.spaceS)
                    .size(YooTheme.dimens.imageSizeS),
                tint = iconTint
            )
        }
        // The raw string is never shown. It always passes through formatCardNumberWithDotMask and
        // is placed at the vertical center against the end edge.
        cardNumber?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        end = YooTheme.dimens.spaceS
                    ),
                text = it.formatCardNumberWithDotMask(),
                style = YooTheme.typography.bodyMedium.copy(
                    color = iconTint
                )
            )
        }
        // The caption goes at the bottom start with the same spacing as the icon, so the two line
        // up on the start edge.
        caption?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = YooTheme.dimens.spaceS, bottom = YooTheme.dimens.spaceS),
                text = it,
                style = YooTheme.typography.caption1.copy(
                    color = iconTint
                )
            )
        }
        // The spinner takes the theme tint rather than iconTint. Drawn last, it sits above all
        // other elements.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = YooTheme.colors.theme.tintColor
            )
        }
    }
}

@Composable
fun CardDetailsView(
    backgroundPainter: Painter,
    modifier: Modifier = Modifier,
    iconTint: Color = YooTheme.colors.typePrimaryColor,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    showProgress: Boolean = false
) {
    // The caller's modifier comes first, then size, then clip, so the rounded corners cut every
    // child, including the background image.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.cardViewWidth, YooTheme.dimens.cardViewHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusCard))
    ) {
        // The image is drawn before the content so the overlay renders on top of it.
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        CardDetailsContent(
            iconTint = iconTint,
            cardNumber = cardNumber,
            caption = caption,
            iconPainter = iconPainter,
            showProgress = showProgress
        )
    }
}

@Composable
fun CardDetailsView(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    iconTint: Color = YooTheme.colors.typePrimaryColor,
    cardNumber: String? = null,
    caption: String? = null,
    iconPainter: Painter? = null,
    showProgress: Boolean = false
) {
    // The background is declared with RectangleShape, but it still shows rounded corners because
    // clip comes before it in the chain.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.cardViewWidth, YooTheme.dimens.cardViewHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusCard))
            .background(
                color = backgroundColor,
                shape = RectangleShape
            )
    ) {
        CardDetailsContent(
            iconTint = iconTint,
            cardNumber = cardNumber,
            caption = caption,
            iconPainter = iconPainter,
            showProgress = showProgress
        )
    }
}
