/*
 * Draws a single-line tag with rounded corners whose colours depend on a TagButtonType and an
 * enabled flag. TagButton builds one modifier chain step by step. It asks the private helpers
 * below for the fill, text and border colours, then centres a caption in a Box. A click handler
 * with a ripple is added only when onClick is given, so a tag without a callback only displays its
 * text.
 */
package ru.evtatia.sdk.guiCompose.views.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun TagButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: TagButtonType,
    onClick: (() -> Unit)? = null
) {

    // The clip comes before the background, so the fill and later the ripple are cut to the same
    // rounded corners.
    var modifierPlaceholder = modifier
        .testTag("Tag.button")
        .height(YooTheme.dimens.tagsHeight)
        .clip(RoundedCornerShape(YooTheme.dimens.radiusM))

    // The type picks the colour scheme, and the enabled flag picks between its normal and disabled
    // variants.
    val backgroundColor =
        if (enabled) getBackgroundColor(type) else getDisabledBackgroundColor(type)
    // The background is applied first and the border after it, so for STROKE the outline is drawn
    // over the transparent fill.
    modifierPlaceholder = setTagBorder(
        modifierPlaceholder.background(backgroundColor),
        type,
        enabled
    )
    modifierPlaceholder =
        modifierPlaceholder
            .then(
                if (onClick == null) Modifier
                else {
                    // The interaction source is remembered so the ripple state is kept across
                    // recompositions; it exists only on the branch with a callback.
                    val interactionSource = remember { MutableInteractionSource() }
                    // When enabled is false, clicks do not reach onClick.
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        onClick = onClick
                    )
                }
            )
        .padding(horizontal = YooTheme.dimens.spaceS)

    Box(
        modifier = modifierPlaceholder,
        contentAlignment = Alignment.Center
    ) {
        // The text is held to one line and cut with an ellipsis, because the tag has a fixed
        // height.
        Text(
            text = text,
            modifier = Modifier.testTag("Tag.text"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.caption1.copy(
                color = if (enabled) getContentColor(type) else getDisabledContentColor(type)
            )
        )
    }
}

/**
 * STROKE is transparent here and in the disabled map, so its shape shows only through
 * setTagBorder.
 */
@Composable
private fun getBackgroundColor(
    type: TagButtonType
): Color = when (type) {
    TagButtonType.NORMAL -> YooTheme.colors.theme.tint
    TagButtonType.FADE -> YooTheme.colors.theme.tintGhost
    TagButtonType.STROKE -> Color.Transparent
    TagButtonType.INVERSE -> YooTheme.colors.type.inverse
}

@Composable
private fun getContentColor(
    type: TagButtonType
): Color = when (type) {
    TagButtonType.NORMAL -> YooTheme.colors.type.inverse
    TagButtonType.FADE -> YooTheme.colors.theme.tint
    TagButtonType.STROKE -> YooTheme.colors.theme.tint
    TagButtonType.INVERSE -> YooTheme.colors.theme.tint
}

@Composable
private fun getDisabledBackgroundColor(
    type: TagButtonType
): Color = when (type) {
    TagButtonType.NORMAL -> YooTheme.colors.background.actionRipple
    TagButtonType.FADE -> YooTheme.colors.background.actionRipple
    TagButtonType.STROKE -> Color.Transparent
    TagButtonType.INVERSE -> YooTheme.colors.background.actionRippleInverse
}

/**
 * INVERSE uses its own disabled text colour, as it does for the disabled background.
 */
@Composable
private fun getDisabledContentColor(
    type: TagButtonType
): Color = when (type) {
    TagButtonType.NORMAL -> YooTheme.colors.type.disable
    TagButtonType.FADE -> YooTheme.colors.type.disable
    TagButtonType.STROKE -> YooTheme.colors.type.disable
    TagButtonType.INVERSE -> YooTheme.colors.type.ghostInverse
}

/**
 * The border uses the same radius as the clip, so the outline follows the corners.
 */
@Composable
private fun setTagBorder(
    modifier: Modifier,
    type: TagButtonType,
    enabled: Boolean
): Modifier =
    if (type == TagButtonType.STROKE) {
        modifier.border(
            width = YooTheme.dimens.tagsStrokeWidth,
            color = if (enabled) YooTheme.colors.theme.tint else YooTheme.colors.background.actionRipple,
            shape = RoundedCornerShape(YooTheme.dimens.radiusM)
        )
    } else modifier
