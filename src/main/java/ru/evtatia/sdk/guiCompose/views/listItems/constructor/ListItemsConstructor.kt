/*
 * Builds a configurable list row in Jetpack Compose: an optional left element with an optional
 * badge, a main content element, an optional right element and an optional divider. The
 * ListItemContent overload unpacks its fields into the detailed overload, which builds the
 * clickable, optionally inverse-styled outer Row. Content then picks one of three layouts from
 * whether the content is Large and which RightElement subtype is given; the two Large layouts
 * stack title and subtitle and put the right element beside them. Content measures its own width
 * after layout and caps the right-side pieces at half of it, so that cap only applies from the
 * next recomposition on.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ListItem(
    content: ListItemContent,
    modifier: Modifier = Modifier
) {
    // isInverse, radius and onRightElementClick keep their defaults here, so rows built from
    // ListItemContent are never inverse-styled and their right element never gets its own click
    // handler.
    ListItem(
        content = content.contentElement,
        modifier = modifier,
        leftElement = content.leftElement,
        rightElement = content.rightElement,
        isEnabled = content.enabled,
        hasDivider = content.hasDivider,
        onClick = content.onClick
    )
}

@Composable
fun ListItem(
    content: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    isEnabled: Boolean = true,
    hasDivider: Boolean = false,
    isInverse: Boolean = false,
    radius: Dp? = null,
    onClick: (() -> Unit)? = null,
    onRightElementClick: (() -> Unit)? = null
) {
    // isLarge sets the row height, the vertical padding of the left element and which layout
    // Content chooses.
    val isLarge = content is ContentElement.Large
    // Without isInverse the background is transparent, so whatever lies behind the row shows
    // through.
    val backgroundColor = when (isInverse) {
        true -> YooTheme.colors.background.inverse
        false -> Color.Transparent
    }
    val backgroundShape = when (isInverse) {
        // A null radius falls back to the theme's radiusM; the rounded shape is used only for the
        // inverse background.
        true -> RoundedCornerShape(radius ?: YooTheme.dimens.radiusM)
        false -> RectangleShape
    }
    RippleTheme(RippleType.Colored) {
        // clickable comes before background and padding in the chain, so the click area covers the
        // whole row, including the start padding. The ripple is drawn over the background. It is
        // only enabled when isEnabled is true and onClick is non-null, so rows without a handler
        // show no ripple. Keying the remembered lambda on onClick keeps the same instance across
        // recompositions until the handler changes.
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = isEnabled && onClick != null,
                    onClick = remember(onClick) { { onClick?.invoke() } }
                )
                .background(
                    color = backgroundColor,
                    shape = backgroundShape
                )
                .padding(start = YooTheme.dimens.spaceM)
                .height(
                    when (isLarge) {
                        // A fixed height per size keeps all rows of a kind the same height,
                        // whatever their content.
                        true -> YooTheme.dimens.listItemLargeSize
                        else -> YooTheme.dimens.listItemDefaultSize
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left element is aligned to the top of the row instead of centred. Large rows pad
            // it by spaceM above and below, default rows by spaceXS.
            if (leftElement != null) {
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS,
                            end = YooTheme.dimens.spaceM,
                            bottom = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS
                        )
                        .align(Alignment.Top)
                ) {
                    // An inverse row always draws its left element faded.
                    leftElement.View(
                        isEnabled = isEnabled,
                        isFaded = isInverse
                    )
                    // The badge is composed after the left view in the same Box, so it draws on
                    // top of it, clipped to a circle at the bottom-end corner.
                    leftElement.badgePainter?.let { badgePainter ->
                        Image(
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(size = YooTheme.dimens.avatarBadgeSize)
                                .align(Alignment.BottomEnd),
                            painter = badgePainter,
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Unweighted Row children are measured in order, so fillMaxWidth here takes only the
            // width left after the left element and its end padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        when (isLarge) {
                            true -> YooTheme.dimens.listItemLargeSize
                            else -> YooTheme.dimens.listItemDefaultSize
                        }
                    )
            ) {
                Content(
                    element = content,
                    rightElement = rightElement,
                    enabled = isEnabled,
                    isInverse = isInverse,
                    onRightElementClick = onRightElementClick
                )
                // The divider sits in the Box that starts after the left element, not in the outer
                // Row.
                if (hasDivider) {
                    ListItemDivider()
                }
            }
        }
    }
}

@Composable
private fun BoxScope.Content(
    element: ContentElement,
    rightElement: RightElement? = null,
    enabled: Boolean,
    isInverse: Boolean = false,
    onRightElementClick: (() -> Unit)? = null,
) {
    // The remembered width starts at Float.MAX_VALUE, so on the first composition widthIn(max)
    // sets no real limit on the right side.
    val isLarge = element is ContentElement.Large
    // Right-side content is limited to half of the measured row width
    val width = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    // Only the scalar density is read; the px-to-dp conversion below divides by it by hand.
    val density = LocalDensity.current.density

    // The callback stores half the measured width of this Row (inside its padding) in dp. For
    // example, 720 px at density 2 gives 720 × 0.5 / 2 = 180 dp. Writing the state triggers a
    // recomposition that applies the cap. Keying on density rebuilds the callback if density
    // changes.
    val onPositioned = remember(density) {
        { coordinates: LayoutCoordinates ->
            width.floatValue = coordinates.size.width * 0.5f / density
        }
    }

    Row(
        modifier = Modifier
            .padding(
                top = if (isLarge) YooTheme.dimens.spaceM else 0.dp,
                end = YooTheme.dimens.spaceM,
                bottom = if (isLarge) YooTheme.dimens.spaceM else 0.dp,
            )
            .fillMaxWidth()
            .onGloballyPositioned(onPositioned)
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Large content with a Detail goes to LargeDetailContent. Large content with a Bonus, Tag
        // or Link goes to LargeTextContent. Any other combination, including non-Large content or
        // a null right element, falls to the last branch. The casts to Large are sound because
        // isLarge was checked first. onRightElementClick is not passed to the Detail layout, so a
        // Detail is never clickable there.
        if (isLarge && rightElement is RightElement.Detail) {
            LargeDetailContent(
                element = element as ContentElement.Large,
                modifier = Modifier
                    .widthIn(max = width.floatValue.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                detail = rightElement,
                enabled = enabled
            )
        } else if (
            isLarge &&
            (rightElement is RightElement.Bonus ||
                    rightElement is RightElement.Tag ||
                    rightElement is RightElement.Link)
        ) {
            LargeTextContent(
                element = element as ContentElement.Large,
                rightElement = rightElement,
                isInverse = isInverse,
                modifier = Modifier
                    .widthIn(max = width.floatValue.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                enabled = enabled,
                onRightElementClick = onRightElementClick
            )
        } else {
            // weight(1f) gives the content whatever width the right element leaves, which is at
            // most half of the row once measured. A disabled row is drawn at 0.3 alpha.
            element.View(modifier = Modifier
                .weight(1f)
                .alpha(alpha = if (enabled) 1f else 0.3f))
            if (rightElement != null) {
                // For a non-Tag element the safe cast yields null, and null != false holds. So
                // only a Tag with enabled set to false blocks the click, together with a missing
                // handler or a disabled row. indication is null, so the right element shows no
                // ripple of its own.
                val clickModifier =
                    if (onRightElementClick != null && enabled && (rightElement as? RightElement.Tag)?.enabled != false) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onRightElementClick) { { onRightElementClick() } }
                        )
                    } else {
                        Modifier
                    }
                // The click modifier comes first, so its hit area includes the spaceXS start
                // padding. The element is top-aligned within the row.
                rightElement.View(
                    modifier = clickModifier
                        .widthIn(max = width.floatValue.dp)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .align(Alignment.Top)
                        .testTag("ListItem.rightElement"),
                    enabled = enabled
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeDetailContent(
    element: ContentElement.Large,
    detail: RightElement.Detail,
    modifier: Modifier,
    enabled: Boolean
) {
    // The weight and alpha go on the Column. The capped modifier passed in is applied only to the
    // detail text and subvalue, which therefore share the same half-width limit.
    Column(
        modifier = Modifier
            .weight(weight = 1f)
            .alpha(alpha = if (enabled) 1f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(space = YooTheme.dimens.space3XS)
    ) {
        Row {
            // The title is ellipsized and weighted, so a long title shrinks while the detail value
            // beside it keeps its full text.
            ListItemTitleText(
                modifier = Modifier.weight(weight = 1f),
                title = element.title,
                titleType = element.textType,
                ellipsis = true,
                htmlTextEnabled = element.htmlTextEnabled
            )
            ListItemTitleText(
                modifier = modifier,
                color = detail.color,
                title = detail.text,
                ellipsis = false,
                htmlTextEnabled = element.htmlTextEnabled
            )
        }
        Row {
            ListItemSubtitleText(
                modifier = Modifier.weight(weight = 1f),
                subtitle = element.subtitle,
                ellipsis = true,
                htmlTextEnabled = element.htmlTextEnabled
            )
            // The subtitle row gets a second right-hand text only when the detail has a subvalue;
            // otherwise the subtitle takes the full row.
            if (detail.subvalue != null) {
                ListItemSubtitleText(
                    modifier = modifier.testTag("ListItem.rightElement"),
                    subtitle = detail.subvalue,
                    ellipsis = false,
                    htmlTextEnabled = element.htmlTextEnabled
                )
            }
        }
    }
}

@Composable
private fun RowScope.LargeTextContent(
    element: ContentElement.Large,
    rightElement: RightElement?,
    modifier: Modifier,
    enabled: Boolean,
    isInverse: Boolean = false,
    onRightElementClick: (() -> Unit)? = null
) {
    // Only the title line carries the right element; the subtitle below spans the full width.
    Column(
        modifier = Modifier
            .weight(weight = 1f)
            .alpha(if (enabled) 1f else 0.3f),
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS)
    ) {
        Row {
            ListItemTitleText(
                modifier = Modifier.weight(weight = 1f),
                title = element.title,
                titleType = element.textType,
                color = when (isInverse) {
                    true -> YooTheme.colors.white
                    false -> null
                },
                ellipsis = true,
                htmlTextEnabled = element.htmlTextEnabled
            )
            // LargeTextContent is only reached with a non-null Bonus, Tag or Link, so this check
            // always passes on that path.
            if (rightElement != null) {
                val clickModifier =
                    if (onRightElementClick != null && enabled && (rightElement as? RightElement.Tag)?.enabled != false) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onRightElementClick) { { onRightElementClick() } }
                        )
                    } else {
                        Modifier
                    }
                // Unlike in Content, the click modifier is appended after the width cap and start
                // padding, so here the hit area excludes the spaceXS padding.
                rightElement.View(
                    modifier = modifier
                        .then(clickModifier)
                        .testTag("ListItem.rightElement"),
                    enabled = enabled
                )
            }
        }
        // The subtitle gets the same white override as the title in an inverse row.
        ListItemSubtitleText(
            modifier = Modifier.fillMaxWidth(),
            color = when (isInverse) {
                true -> YooTheme.colors.white
                false -> null
            },
            subtitle = element.subtitle,
            ellipsis = true,
            htmlTextEnabled = element.htmlTextEnabled
        )
    }
}
