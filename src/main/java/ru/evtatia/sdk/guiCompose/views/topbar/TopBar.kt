/*
 * Builds the screen top bars on Compose Material's TopAppBar, plus a taller bar that shrinks as
 * content scrolls. LargeTopBar works alone: it reads a ScrollState each recomposition and turns it
 * into a 0–1 collapse fraction. That fraction drives its height, title font size and title
 * position together. The other public bars go through TopBar, either directly with a
 * caller-supplied content slot or through TitleTopBar, which turns a title string into that slot.
 * The Default and Inverse variants differ only in default colors and the isInverse flag, which
 * picks the ripple style.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The scroll position must come from the scrollable content below this bar, because the bar
 * recalculates its layout from it on every recomposition. The back icon is always shown and always
 * uses the built-in back drawable. Only the trailing action is optional.
 */
@Composable
fun LargeTopBar(
    title: String,
    onNavigationClick: () -> Unit,
    actionIcon: Painter? = null,
    onActionClick: (() -> Unit)? = null,
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    titleColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    contentColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    scrollState: ScrollState,
    maxHeight: Dp = YooTheme.dimens.maxHeightLargeToolbar,
    minHeight: Dp = YooTheme.dimens.minHeightLargeToolbar
) {
    val density = LocalDensity.current
    // The title finishes collapsing after this much scroll, which is exactly the height the bar
    // loses. For example, a 100dp maximum and 56dp minimum give 44dp.
    val scrollUntilTitleStyle = maxHeight - minHeight
    val scrollUntilTitleStylePx = with(density) { scrollUntilTitleStyle.toPx() }
    // Collapse fraction: 0f when fully expanded, 1f when fully collapsed
    val percentage =
        if (scrollState.maxValue > 0) {
            // Scrolling to the very end forces a full collapse even when the content can scroll
            // less than the collapse distance. Otherwise the fraction is scroll/distance. At
            // density 2 the 44dp distance is 88px, so a scroll of 44px gives 0.5.
            if (scrollState.value >= scrollState.maxValue) 1f
            else
                (scrollState.value.toFloat().coerceIn(0f, scrollUntilTitleStylePx) / scrollUntilTitleStylePx)
                    .coerceIn(0f, 1f)
        } else 0f
    // The height shrinks linearly with the fraction. With the numbers above, 100 - 44 * 0.5 =
    // 78dp, and at 1 it reaches minHeight.
    val viewHeight = maxHeight - scrollUntilTitleStyle * percentage
    val titleStyle = YooTheme.typography.title1
    val titleSmallStyle = YooTheme.typography.title3
    // The font size moves linearly from the title1 size to the title3 size, using Compose's
    // TextUnit lerp.
    val currentFontSize = lerp(
        titleStyle.fontSize,
        titleSmallStyle.fontSize,
        percentage
    )
    // The padding is interpolated in pixels and then divided by density to get a plain dp number.
    // At 0 the title sits just below the icon row, at minHeight from the top. At 1 it rises to
    // spaceM, inside that row.
    val topPadding = lerp(
        with(density) { minHeight.toPx() },
        with(density) { YooTheme.dimens.spaceM.toPx() },
        percentage
    ) / density.density
    // At 0 the title is indented by spaceM. At 1 it slides right by one minHeight plus spaceS, so
    // it sits next to the back button instead of under it.
    val startPadding = lerp(
        YooTheme.dimens.spaceM.toPx(density),
        with(density) { minHeight.toPx() + YooTheme.dimens.spaceS.toPx() },
        percentage
    ) / density.density

    // The Box shrinks with scroll. The icon Row keeps a fixed minHeight at the top, and the title
    // is laid over both, placed only by its padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(viewHeight)
            .background(backgroundColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(minHeight)
                .padding(horizontal = YooTheme.dimens.space2XS),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_m),
                    contentDescription = null,
                    tint = contentColor
                )
            }
            // Leaves a fixed gap after the back button. The weighted Spacer after it pushes any
            // action icon to the far end.
            Spacer(modifier = Modifier
                .size(YooTheme.dimens.spaceS))
            Spacer(modifier = Modifier.weight(1f))

            // Both the icon and the callback are needed; if either is null, no action button is
            // drawn.
            if (actionIcon != null && onActionClick != null) {
                IconButton(onClick = onActionClick) {
                    Icon(
                        painter = actionIcon,
                        contentDescription = null,
                        tint = contentColor
                    )
                }
            }
        }
        // The title is kept to one ellipsized line, with spaceM reserved at the end. Its start and
        // top padding change as it collapses.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = startPadding.dp,
                    top = topPadding.dp,
                    end = YooTheme.dimens.spaceM
                )
                .align(Alignment.TopStart),
            color = titleColor,
            fontSize = currentFontSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Puts the title Text into TopBar's content slot. A null title leaves that slot empty, but the
 * navigation icon and actions still appear. The "TopBar.title" tag lets UI tests find the text.
 */
@Composable
private fun TitleTopBar(
    title: String?,
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    elevated: Boolean,
    isInverse: Boolean
) {
    TopBar(
        modifier = modifier,
        navigationPainter = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        content = {
            if (title != null) {
                // The title uses the same color as the icons, so a single contentColor themes the
                // whole bar.
                val textColor = contentColor
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("TopBar.title")
                        .padding(end = YooTheme.dimens.spaceM),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = YooTheme.typography.title3
                )
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevated = elevated,
        isInverse = isInverse
    )
}

/**
 * Arranges the bar in this order: optional navigation icon, a gap, the content row taking the
 * remaining width, then the actions. Elevation and ripple style are controlled by flags so the
 * public variants can share this layout.
 */
@Composable
private fun TopBar(
    modifier: Modifier,
    navigationPainter: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    elevated: Boolean,
    isInverse: Boolean
) {
    TopAppBar(
        modifier = modifier.testTag("TopBar.root"),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = if (elevated) YooTheme.dimens.elevationS else 0.dp,
        contentPadding =
        PaddingValues(
            horizontal = YooTheme.dimens.spaceM,
            vertical = 0.dp
        )
    ) {
        // Inverse bars get the AlwaysBlack ripple type and all others the Colored one. The choice
        // applies to every clickable inside the bar.
        RippleTheme(
            when {
                isInverse -> RippleType.AlwaysBlack
                else -> RippleType.Colored
            }
        ) {
            // Icons and text that don't set their own color inherit contentColor through these
            // locals. An alpha of 1f stops Material from dimming them.
            CompositionLocalProvider(
                LocalContentColor provides contentColor,
                LocalContentAlpha provides 1f
            ) {
                if (navigationPainter != null) {
                    // The icon itself is clickable, not an IconButton, so the touch area matches
                    // the icon size. Its unbounded ripple can spread past the icon's edges.
                    Icon(
                        painter = navigationPainter,
                        contentDescription = navigationContentDescription,
                        modifier = Modifier
                            .testTag("TopBar.navigation")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onNavigationClick
                            )
                    )

                    // The Spacer has no size of its own; its end padding of space2XL is what makes
                    // the gap. The gap appears only when a navigation icon is shown.
                    Spacer(
                        modifier = Modifier
                            .padding(end = YooTheme.dimens.space2XL)
                    )

                }

                // Taking all the leftover width pushes the actions row to the end and lets a long
                // title ellipsize instead of squeezing the actions.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    content()
                }

                // Actions are right-aligned and spaced spaceM apart.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceM, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }
}

/**
 * Requires a non-null title and shows the back icon by default. To hide that icon, pass null for
 * navigationIcon.
 */
@Composable
fun TopBarDefault(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(id = R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: (@Composable RowScope.() -> Unit) = {},
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    titleColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    elevated: Boolean = false
) {
    TitleTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = titleColor,
        elevated = elevated,
        isInverse = false
    )
}

/**
 * Unlike the default variant, this one accepts a null title. It uses the inverse background and
 * symbol colors.
 */
@Composable
fun TopBarDefaultInverse(
    title: String?,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(id = R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: (@Composable RowScope.() -> Unit) = {},
    backgroundColor: Color = YooTheme.colors.background.inverse,
    titleColor: Color = YooTheme.colors.theme.icon.symbolInverse,
    elevated: Boolean = false
) {
    TitleTopBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = titleColor,
        elevated = elevated,
        isInverse = true
    )
}

/**
 * Use this overload when the middle of the bar needs custom composables rather than a single title
 * string. The content is laid out in a vertically centered Row.
 */
@Composable
fun TopBarDefault(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(id = R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    content: (@Composable RowScope.() -> Unit) = {},
    actions: (@Composable RowScope.() -> Unit) = {},
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    contentColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    elevated: Boolean = false
) {
    TopBar(
        modifier = modifier,
        navigationPainter = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        content = content,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevated = elevated,
        isInverse = false
    )
}

/**
 * Same as the slot-based overload above but with inverse colors and the AlwaysBlack ripple.
 */
@Composable
fun TopBarDefaultInverse(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(id = R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    content: (@Composable RowScope.() -> Unit) = {},
    actions: (@Composable RowScope.() -> Unit) = {},
    backgroundColor: Color = YooTheme.colors.background.inverse,
    contentColor: Color = YooTheme.colors.theme.icon.symbolInverse,
    elevated: Boolean = false
) {
    TopBar(
        modifier = modifier,
        navigationPainter = navigationIcon,
        navigationContentDescription = navigationContentDescription,
        onNavigationClick = onNavigationClick,
        content = content,
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevated = elevated,
        isInverse = true
    )
}

/**
 * Linear interpolation between two floats. For example, start 10, stop 30 and fraction 0.25 give
 * 20 * 0.25 + 10 = 15. Fractions outside 0–1 extrapolate, but the callers here pass only the
 * clamped percentage.
 */
private fun lerp(start: Float, stop: Float, fraction: Float): Float =
    (stop - start) * fraction + start

/**
 * The call with no arguments resolves to Density's own Dp.toPx rather than back to this function,
 * so this is not recursive.
 */
private fun Dp.toPx(density: Density): Float = with(density) { this@toPx.toPx() }
