@file:JvmName("ItemDataViewKt")

/*
 * Draws a clickable list row with a title on the left and a value on the right. The value can have
 * an icon before it, or a progress spinner can take its place. ItemDataView passes its arguments
 * to ItemTextView with no icon and wrapping value text. ItemTextView measures its inner row after
 * layout and keeps half that width in remembered state. That state limits the value area's width
 * on the next composition, and an optional divider is drawn as a last child of the root box.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * The value color defaults to typePrimary here, while ItemTextView defaults to themeTint, so
 * calling the two with the same arguments can colour the value differently.
 */
@Composable
fun ItemDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = YooTheme.colors.typePrimary,
    isProgress: Boolean = false,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        valueColor = valueColor,
        painter = null,
        isProgress = isProgress,
        singleLine = false,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

@Composable
fun ItemTextView(
    title: String,
    value: String,
    modifier: Modifier,
    valueColor: Color = YooTheme.colors.themeTint,
    painter: Painter? = null,
    isProgress: Boolean = false,
    singleLine: Boolean = false,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Starts at Float.MAX_VALUE so the first composition leaves the value area unbounded. After
    // layout, onGloballyPositioned stores the real limit and the change causes a recomposition.
    // For example, a 720 px row at density 2.0 gives 720 * 0.5 / 2 = 180 dp.
    val textMaxWidth = remember { mutableStateOf(Float.MAX_VALUE) }
    // The density is read once per composition and converts the measured pixel width into the dp
    // units that widthIn expects.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        // Remembered so the same interaction source, and any ripple in progress, survives
        // recomposition.
        val interactionSource = remember { MutableInteractionSource() }
        // clickable comes before the padding, so touches on the padded start area also reach
        // onClick and show the ripple. Only start padding is set here because the inner Row adds
        // the top, end and bottom spacing.
        Box(
            modifier = modifier
                .testTag("ItemTextView.root")
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
                .padding(start = YooTheme.dimens.spaceM)
                .heightIn(min = YooTheme.dimens.listItemDefaultSize),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(top = YooTheme.dimens.spaceM, end = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceM)
                    .fillMaxWidth()
                    // The value area may take at most half of the row width (in dp)
                    .onGloballyPositioned { textMaxWidth.value = it.size.width.toFloat() * 0.5f / density }
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the title measure after the value area and fill whatever width
                // is left, so a long title wraps instead of pushing the value aside.
                Text(
                    text = title,
                    modifier = Modifier.testTag("ItemTextView.title").weight(1f),
                    color = YooTheme.colors.typeSecondary,
                    style = YooTheme.typography.body
                )
                Row(
                    modifier = Modifier
                        .widthIn(max = textMaxWidth.value.dp)
                        .padding(start = YooTheme.dimens.spaceM),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon takes the value color as its tint, and it still shows when the
                    // spinner replaces the text.
                    painter?.let {
                        Icon(
                            painter = it,
                            contentDescription = null,
                            tint = valueColor
                        )
                    }
                    // When isProgress is true the value string is not drawn at all. The spinner
                    // uses the theme tint, not valueColor.
                    if (isProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .testTag("Button.progress")
                                .padding(horizontal = YooTheme.dimens.spaceS)
                                .size(YooTheme.dimens.buttonProgressSize),
                            color = YooTheme.colors.themeTint,
                            strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth
                        )
                    } else {
                        // In single-line mode the text is cut to one line and ends with an
                        // ellipsis, keeping the default alignment. Otherwise it wraps with no line
                        // limit and is right-aligned.
                        Text(
                            text = value,
                            modifier = Modifier.testTag("ItemTextView.value"),
                            color = valueColor,
                            textAlign = if (singleLine) null else TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                            style = YooTheme.typography.bodyMedium
                        )
                    }
                }
            }
            // The divider is a child of the root Box, so it is laid out over the row area rather
            // than below the Row.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
