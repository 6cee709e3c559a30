/*
 * Draws small icon views at one medium size from YooTheme, from a painter image, a vector tinted
 * with a color, or a short text label. Most public functions choose a foreground and a background
 * color from the enabled flag and pass them to the private VectorElement or ValueElement, which
 * draw them inside a sized, shaped Box. The bitmap-style views, CardView (through CardElement) and
 * IconImageView, keep the painter's own colors and show the disabled state by lowering alpha
 * instead. No state is shared; theme values are read during each composition.
 */
@file:JvmName("IconViewsKt")

package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Opacity used for painter-drawn images when enabled is false, so a disabled image is drawn at 30%
 * of full opacity while keeping its colors.
 */
const val disabledAlpha = 0.3f

/**
 * The caller's modifier gets the medium size, and the image inside is clipped to corners of radius
 * radiusXS, so every card has the same outline whatever the painter's own shape.
 */
@Composable
private fun CardElement(painter: Painter, modifier: Modifier, enabled: Boolean) {
    Box(
        modifier = modifier.size(YooTheme.dimens.iconViewMediumSize)
    ) {
        Image(
            painter = painter,
            modifier = Modifier.clip(RoundedCornerShape(YooTheme.dimens.radiusXS)),
            contentDescription = null,
            alpha = when {
                enabled -> 1.0F
                else -> disabledAlpha
            }
        )
    }
}

/**
 * Public entry that only adds defaults to CardElement.
 */
@Composable
fun CardView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) = CardElement(painter, modifier, enabled)

/**
 * The background is transparent in both states, so only the glyph's tint changes when disabled.
 */
@Composable
fun IconFadeVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    // modifier is passed by position after named arguments, which compiles only because it fills
    // VectorElement's last parameter slot.
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolFade
            else -> YooTheme.colors.type.disable
        },
        background = Color.Transparent,
        shapeType = shapeType,
        modifier
    )
}

/**
 * Draws the painter directly with no Box; size is applied before clip, so the clip shape matches
 * the medium size.
 */
@Composable
fun IconImageView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.RECTANGLE
) {
    Image(
        painter = painter,
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(shapeType.toComposeShape()),
        contentDescription = null,
        contentScale = if (shapeType == IconShapeType.RECTANGLE) {
            ContentScale.FillHeight
        } else {
            ContentScale.Crop
        },
        alpha = when {
            enabled -> 1.0F
            else -> disabledAlpha
        }
    )
}

/**
 * Tinted text on the ghost surface; when disabled, both the text and the surface change color.
 */
@Composable
fun IconValueFadeView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    ValueElement(
        text = text,
        textColor = when {
            enabled -> YooTheme.colors.theme.icon.symbolTint
            else -> YooTheme.colors.type.disable
        },
        backgroundColor = when {
            enabled -> YooTheme.colors.theme.icon.surfaceGhost
            else -> YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * Inverse-colored text on the tinted surface, for a filled look that is stronger than
 * IconValueFadeView.
 */
@Composable
fun IconValuePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    ValueElement(
        text = text,
        textColor = when {
            enabled -> YooTheme.colors.theme.icon.symbolInverse
            else -> YooTheme.colors.type.disable
        },
        backgroundColor = when {
            enabled -> YooTheme.colors.theme.icon.surfaceTint
            else -> YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * The shape is fixed to CIRCLE, but with a transparent background it has no visible effect.
 */
@Composable
fun IconValueView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    ValueElement(
        text = text,
        textColor = when {
            enabled -> YooTheme.colors.theme.icon.symbolDefault
            else -> YooTheme.colors.type.disable
        },
        backgroundColor = Color.Transparent,
        shapeType = IconShapeType.CIRCLE,
        modifier = modifier
    )
}

/**
 * Alert-colored glyph on the ghost alert surface, falling back to the shared disabled colors.
 */
@Composable
fun IconVectorAlertFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.background.alert
            else -> YooTheme.colors.type.disable
        },
        background = when {
            enabled -> YooTheme.colors.background.ghostAlert
            else -> YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier
    )
}

/**
 * The background is actionRippleInverse in both states, so when disabled the tint and the
 * background are the same theme color.
 */
@Composable
fun IconVectorFadeInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolInverse
            else -> YooTheme.colors.background.actionRippleInverse
        },
        background = YooTheme.colors.background.actionRippleInverse,
        shapeType = shapeType,
        modifier
    )
}

@Composable
fun IconVectorFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolTint
            else -> YooTheme.colors.type.disable
        },
        background = when {
            enabled -> YooTheme.colors.theme.icon.surfaceGhost
            else -> YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier
    )
}

/**
 * Transparent background; only the tint switches between symbolInverse and actionRippleInverse.
 */
@Composable
fun IconVectorInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolInverse
            else -> YooTheme.colors.background.actionRippleInverse
        },
        background = Color.Transparent,
        shapeType = shapeType,
        modifier
    )
}

/**
 * Uses the card surface as background when enabled, with the inverse ripple color for both layers
 * when disabled.
 */
@Composable
fun IconVectorPrimaryInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolTint
            else -> YooTheme.colors.background.actionRippleInverse
        },
        background = when {
            enabled -> YooTheme.colors.background.card
            else -> YooTheme.colors.background.actionRippleInverse
        },
        shapeType = shapeType,
        modifier
    )
}

/**
 * Inverse glyph on the tinted surface; the vector counterpart of IconValuePrimaryView.
 */
@Composable
fun IconVectorPrimaryView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> YooTheme.colors.theme.icon.symbolInverse
            else -> YooTheme.colors.type.disable
        },
        background = when {
            enabled -> YooTheme.colors.theme.icon.surfaceTint
            else -> YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier
    )
}

/**
 * The default color is read from the theme where the call is made. A disabled view ignores any
 * caller color, while showSurface works separately from enabled, so a disabled icon can still draw
 * the inverse surface.
 */
@Composable
fun IconVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.colors.theme.icon.symbolDefault,
    enabled: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    showSurface: Boolean = false
) {
    VectorElement(
        painter = painter,
        color = when {
            enabled -> color
            else -> YooTheme.colors.type.disable
        },
        background = when {
            showSurface -> YooTheme.colors.type.inverse
            else -> Color.Transparent
        },
        shapeType = shapeType,
        modifier
    )
}

/**
 * The background is drawn with the shape but not clipped, so the Text is not cut to the circle.
 * maxLines = 1 keeps long labels on one line inside the box width.
 */
@Composable
private fun ValueElement(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    shapeType: IconShapeType,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .background(backgroundColor, shapeType.toComposeShape())
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            maxLines = 1,
            style = YooTheme.typography.caption1Medium
        )
    }
}

/**
 * size comes before background in the chain, so the shaped background covers exactly the medium
 * size. The Icon keeps its own default size and is centered in that area.
 */
@Composable
private fun VectorElement(
    painter: Painter,
    color: Color,
    background: Color,
    shapeType: IconShapeType,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .background(background, shapeType.toComposeShape())
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = color
        )
    }
}
