/*
 * Shows a Material tab row above a horizontal pager, with two public entry points that differ only
 * in the text style they pass to one private composable. One remembered index drives both parts:
 * tapping a tab writes it and scrolls the pager, and a swipe that settles on a page writes that
 * page back. Tabs and content are matched by position, so content needs at least as many entries
 * as tabs.
 */
@file:JvmName("TabBarKt")

package ru.evtatia.sdk.guiCompose.views.tabs

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BaseTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    textStyle: TextStyle,
    hasDivider: Boolean = false
) {
    // Starts on the first tab; remember keeps the choice across recompositions.
    var tabIndex by remember { mutableStateOf(0) }

    Column {
        // The indicator is a 2 dp tint-coloured bar placed at the selected tab's position, and the
        // default divider is drawn only when hasDivider is true.
        TabRow(
            selectedTabIndex = tabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = YooTheme.colors.theme.tintBg,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                    height = 2.dp,
                    color = YooTheme.colors.theme.tint
                )
            },
            divider = {
                if (hasDivider) {
                    TabRowDefaults.Divider()
                }
            }
        ) {
            tabs.forEachIndexed { index, tab ->
                val isSelected = tabIndex == index
                // The text colour is cleared to Unspecified so the Tab's selected and unselected
                // colours are used instead of any colour inside textStyle.
                Tab(
                    selected = isSelected,
                    onClick = { tabIndex = index },
                    text = {
                        Text(
                            text = tab,
                            style = textStyle.copy(color = Color.Unspecified)
                        )
                    },
                    selectedContentColor = YooTheme.colors.type.primary,
                    unselectedContentColor = YooTheme.colors.type.ghost,
                )
            }
        }
        // The pager holds one page per tab and is kept in sync with the selected tab
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        // Tapping tab 2 sets tabIndex to 2, restarting this effect to animate to page 2.
        LaunchedEffect(tabIndex) { pagerState.animateScrollToPage(tabIndex) }
        // Swiping to page 1 settles there and sets tabIndex to 1, which restarts the effect above,
        // aimed at the page already shown.
        LaunchedEffect(pagerState.settledPage) { tabIndex = pagerState.settledPage }
        // Each page shows the content at its own index.
        HorizontalPager(state = pagerState) { page ->
            content[page]()
        }
    }
}

@Composable
fun TabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    hasDivider: Boolean = false
) {
    // Uses the larger title3 style.
    BaseTabBar(tabs, content, YooTheme.typography.title3, hasDivider)
}

@Composable
fun SmallTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    hasDivider: Boolean = false
) {
    // Uses the smaller caption1 style.
    BaseTabBar(tabs, content, YooTheme.typography.caption1, hasDivider)
}
