/*
 * Draws a centred row of small round dots, one per page, under a horizontal pager, and highlights
 * the dot whose index equals the pager's current page. PagerIndicator lays out the row and asks
 * getColor for each dot's fill. getColor picks from either the primary or the inverse palette
 * according to the indicator type.
 */
package ru.evtatia.sdk.guiCompose.views.pagers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun PagerIndicator(
    state: PagerState,
    pageCount: Int,
    type: PageIndicatorType = PageIndicatorType.DEFAULT,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The dot count comes from pageCount rather than from the state, and zero or a negative
        // count leaves the row empty; the clip before background makes each fill circular.
        repeat(pageCount) { index ->
            Box(
                modifier = Modifier
                    .padding(YooTheme.dimens.space2XS)
                    .clip(CircleShape)
                    .background(getColor(state, index, type))
                    .size(YooTheme.dimens.spaceXS)
            )
        }
    }
}

/**
 * It is marked Composable so it can read YooTheme during composition; it returns the palette's
 * text colour for the current dot and its ripple colour for every other dot.
 */
@Composable
private fun getColor(
    state: PagerState,
    index: Int,
    type: PageIndicatorType,
): Color {
    return when (type) {
        PageIndicatorType.INVERSE -> {
            // Reading currentPage here recomposes the dots whenever the pager settles closer to
            // another page, so the highlight jumps rather than fading during a swipe.
            if (state.currentPage == index) YooTheme.colors.type.inverse
            else YooTheme.colors.background.actionRippleInverse
        }

        PageIndicatorType.DEFAULT -> {
            if (state.currentPage == index) YooTheme.colors.type.primary
            else YooTheme.colors.background.actionRipple
        }
    }
}
