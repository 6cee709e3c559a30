/*
 * Draws a themed bottom navigation bar whose tabs are built from a list of BottomNavItem values.
 * The public composable watches the NavController's current back stack entry and marks a tab as
 * selected when its route equals the current destination's route, so the highlight follows
 * navigation started from anywhere. TabIcon draws each tab's icon and adds an alert-coloured dot
 * when the item has a badge. Clicks only go to the caller's callback, and the bar itself does not
 * navigate.
 */
package ru.evtatia.sdk.guiCompose.views.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
private fun TabIcon(item: BottomNavItem) {
    // The Box is the same size as the icon, so TopEnd alignment places the dot at the icon's own
    // corner rather than the tab's.
    Box(modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize)) {
        Icon(
            painter = painterResource(id = item.imageId),
            contentDescription = item.text,
            modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize)
        )
        // The offset moves the dot space2XS to the right and space2XS up (negative y), so it sits
        // partly outside the icon's bounds.
        if (item.hasBadge) {
            // Badge dot in the top-end corner of the icon
            Spacer(
                modifier = Modifier
                    .size(YooTheme.dimens.spaceXS)
                    .align(Alignment.TopEnd)
                    .offset(x = YooTheme.dimens.space2XS, y = -(YooTheme.dimens.space2XS))
                    .background(
                        color = YooTheme.colors.background.alert,
                        shape = CircleShape
                    )
            )
        }
    }
}

@Composable
fun YooBottomNavigationView(
    navController: NavController,
    items: List<BottomNavItem>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    alwaysShowLabel: Boolean = true,
    onItemClick: (BottomNavItem) -> Unit,
) {
    // Collected as state, so the bar recomposes whenever the destination changes; while there is
    // no entry the route is null and no tab is selected.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val ghostColor = YooTheme.colors.theme.tintGhost
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = ghostColor,
        elevation = 0.dp
    ) {
        // Selection is tested per item, so two items with the same route would both be
        // highlighted.
        items.forEach { item ->
            val selected = item.route == navBackStackEntry?.destination?.route
            // onClick only forwards the item, so the caller must navigate; the highlight moves
            // once the back stack changes.
            BottomNavigationItem(
                selected = selected,
                onClick = { onItemClick(item) },
                icon = {
                    TabIcon(
                        item = item
                    )
                },
                modifier = Modifier.testTag("YooBottomNavigationView.item"),
                label = {
                    Text(
                        text = item.text,
                        modifier = Modifier.testTag("YooBottomNavigationView.itemText"),
                        textAlign = TextAlign.Center,
                        style = YooTheme.typography.captionBar
                    )
                },
                alwaysShowLabel = alwaysShowLabel,
                selectedContentColor = YooTheme.colors.theme.tint,
                unselectedContentColor = YooTheme.colors.background.iconBar
            )
        }
    }
}
