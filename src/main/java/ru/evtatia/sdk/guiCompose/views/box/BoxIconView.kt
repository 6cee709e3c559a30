/*
 * Draws a fixed-size, rounded tile with a title of up to two lines at the top-left and icons
 * anchored at the bottom-right corner. Both public views pass their width choice and an
 * icon-placing lambda to BoxIconMain, which builds the shared frame. BoxIcon then decides how each
 * painter is drawn. The same BoxIconViewStyle value sets the background, text colour, ripple type
 * and vector icon variant, so they stay consistent.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView

@Composable
public fun BoxIconView(
    title: String,
    modifier: Modifier = Modifier,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    painter: Painter? = null,
    isVectorPainter: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Uses the standard width; with a null painter the lambda draws nothing, and the tile shows
    // only its title.
    BoxIconMain(title, modifier, false, style, onClick) {
        painter?.let {
            BoxIcon(it, isVectorPainter, style, modifier = Modifier.align(Alignment.BottomEnd))
        }
    }
}

@Composable
public fun BoxIconLargeView(
    title: String,
    modifier: Modifier = Modifier,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    painters: List<Painter> = emptyList(),
    isVectorPainters: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Uses the large width, and an empty list gives a title-only tile. With index 2 the end
    // padding is 2 × space2XL. Index 0 sits flush in the corner, and because later Box children
    // draw over earlier ones, each shifted icon overlaps the one before it.
    BoxIconMain(title, modifier, true, style, onClick) {
        // Each following icon is shifted further from the end edge so the icons overlap in a row
        painters.forEachIndexed { index, item ->
            BoxIcon(
                item,
                isVectorPainters,
                style,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = YooTheme.dimens.space2XL * index)
            )
        }
    }
}

@Composable
private fun BoxIconMain(
    title: String,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    onClick: (() -> Unit)? = null,
    icon: @Composable BoxScope.() -> Unit
) {
    // The ripple type is the opposite of the style, so the press feedback contrasts with the tile
    // background.
    RippleTheme(if (style == BoxIconViewStyle.Inverse) RippleType.Default else RippleType.Inverse) {
        val width = if (isLarge) YooTheme.dimens.boxIconLargeViewWidth else YooTheme.dimens.boxIconViewWidth
        // Click handling and the ripple are added only when onClick is given; otherwise the tile
        // has no click behaviour.
        val clickableModifier = onClick?.let {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = it
            )
        } ?: Modifier
        // Clipping comes before background and clickable, so both the fill and the ripple follow
        // the rounded corners. Padding comes last, so it insets the content while the whole tile
        // stays clickable.
        Box(
            modifier
                .size(width, YooTheme.dimens.boxIconViewHeight)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusBox))
                .background(style.getBackgroundColor())
                .then(clickableModifier)
                .padding(YooTheme.dimens.boxIconViewPadding),
            Alignment.TopStart
        ) {
            Text(
                title,
                Modifier,
                color = style.getTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.caption1Medium
            )
            // Icons are composed after the title, so they draw above it where they overlap, and
            // they can use align because they run in this Box's scope.
            icon.invoke(this)
        }
    }
}

@Composable
private fun BoxIcon(
    painter: Painter,
    isVectorPainter: Boolean,
    style: BoxIconViewStyle,
    modifier: Modifier = Modifier
) {
    // Non-vector painters always appear as circle-clipped images whatever the style. Vector
    // painters get the primary-inverse variant on Tint and the primary variant on Inverse.
    if (!isVectorPainter) {
        IconImageView(painter, modifier, shapeType = IconShapeType.CIRCLE)
    } else when (style) {
        BoxIconViewStyle.Tint -> IconVectorPrimaryInverseView(painter, modifier)
        BoxIconViewStyle.Inverse -> IconVectorPrimaryView(painter, modifier)
    }
}
