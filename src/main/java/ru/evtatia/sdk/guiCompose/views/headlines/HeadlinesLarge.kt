/*
 * Builds the large headline variants of a design system as composable functions: each picks text
 * color, typography, minimum height and spacing from YooTheme and hands layout to the shared
 * Headline composable. Primary variants use title3 with the primary minimum height and space2XL
 * horizontal spacing; secondary variants use headline1 with their own height and spacing
 * dimensions. Optional right-side content (action text, tag or icon) is passed as a rightElement
 * lambda that draws nothing when its input is null or empty. Variants with text on the right keep
 * a remembered float state that Headline's measure callback writes and the right element reads, so
 * a width flows from layout back into composition.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Plain primary headline with secondary text color and no right element or click handler; maxLines
 * defaults to Int.MAX_VALUE and is passed to Headline unchanged.
 */
@Composable
fun HeadlinePrimaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS
    )
}

/**
 * Primary headline with an optional tinted action text on the right; onClick goes to the action
 * only, and the headline itself is given no onClick here.
 */
@Composable
fun HeadlinePrimaryActionLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    // Remembered so a measured width survives recomposition; it starts at Float.MAX_VALUE, which
    // is what the action receives until the measure callback first writes a value.
    val rightElementMaxWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    // Headline reports a width through onRightElementMeasure, which is stored in the state;
    // because rightElement reads floatValue during composition, a new width recomposes the action
    // with it. For example, if 120f is reported, the next composition passes 120f as
    // rightElementMaxWidth instead of Float.MAX_VALUE.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { width -> rightElementMaxWidth.floatValue = width },
        rightElement = {
            if (!action.isNullOrEmpty()) {
                // Reached only when action is neither null nor empty; isNullOrEmpty smart-casts
                // action to String, and an empty string leaves the right slot with no content.
                HeadlineAction(
                    action = action,
                    textColor = YooTheme.colors.theme.tint,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Icon variant keeps no width state, because HeadlineIcon takes no maximum width; onClick is wired
 * to the icon, not to the headline.
 */
@Composable
fun HeadlinePrimaryIconLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        rightElement = {
            if (painter != null) {
                // Drawn only for a non-null painter, tinted with symbolDefault; the inverse icon
                // variants use symbolInverse instead.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.icon.symbolDefault,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Link variant: the whole headline gets onClick and tint text color, and it has no right element.
 */
@Composable
fun HeadlinePrimaryLinkLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.theme.tint,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onClick = onClick
    )
}

/**
 * Combines the link and tag behaviors with two separate handlers: onClick for the headline text
 * and onTagClick for the tag.
 */
@Composable
fun HeadlinePrimaryLinkTagLargeView(
    text: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
    onTagClick: () -> Unit = {}
) {
    // Same width feedback as the action variant, with Float.MAX_VALUE passed to the tag until
    // Headline reports a width.
    val rightElementMaxWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.theme.tint,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onClick = onClick,
        onRightElementMeasure = { width -> rightElementMaxWidth.floatValue = width },
        rightElement = {
            if (!value.isNullOrEmpty()) {
                // Shown only for a non-empty value; it receives the latest measured width on each
                // recomposition.
                HeadlineTag(
                    value = value,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                    onClick = onTagClick
                )
            }
        }
    )
}

/**
 * Inverse action variant: both the headline text and the action text use type.inverse, while the
 * non-inverse variant tints the action with theme.tint.
 */
@Composable
fun HeadlinePrimaryActionInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    val rightElementMaxWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.inverse,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { width -> rightElementMaxWidth.floatValue = width },
        rightElement = {
            if (!action.isNullOrEmpty()) {
                HeadlineAction(
                    action = action,
                    textColor = YooTheme.colors.type.inverse,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Inverse icon variant: text uses type.inverse and the icon uses symbolInverse, with onClick going
 * to the icon.
 */
@Composable
fun HeadlinePrimaryIconInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.inverse,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS,
        rightElement = {
            if (painter != null) {
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.icon.symbolInverse,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Plain inverse primary headline with no right element and no click handler.
 */
@Composable
fun HeadlinePrimaryInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.inverse,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.space2XL,
        verticalSpacing = YooTheme.dimens.spaceXS
    )
}

/**
 * Secondary size switches to headline1 and headlineSecondaryLargeMinHeight, and takes its
 * horizontal spacing from headlineSecondaryLargePaddingTop; vertical spacing stays spaceXS, as in
 * the primary variants.
 */
@Composable
fun HeadlineSecondaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS
    )
}

/**
 * Secondary action variant; it differs from the primary one in typography and dimensions, and in
 * drawing the right side with HeadlineSecondaryAction.
 */
@Composable
fun HeadlineSecondaryActionLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    // Holds the measured right-element width, starting at Float.MAX_VALUE until Headline's
    // callback writes one.
    val rightElementMaxWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { width -> rightElementMaxWidth.floatValue = width },
        rightElement = {
            if (!action.isNullOrEmpty()) {
                // Drawn only for a non-empty action; it gets theme.tint text and the current
                // measured width.
                HeadlineSecondaryAction(
                    action = action,
                    textColor = YooTheme.colors.theme.tint,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Secondary icon variant without width state; the icon is drawn only for a non-null painter.
 */
@Composable
fun HeadlineSecondaryIconLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondary,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS,
        rightElement = {
            if (painter != null) {
                // Icon uses symbolDefault here; the secondary inverse icon variant switches to
                // symbolInverse.
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.icon.symbolDefault,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Secondary inverse action variant: headline text uses type.secondaryInverse, but the action text
 * uses type.inverse.
 */
@Composable
fun HeadlineSecondaryActionInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    val rightElementMaxWidth = remember { mutableFloatStateOf(Float.MAX_VALUE) }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { width -> rightElementMaxWidth.floatValue = width },
        rightElement = {
            if (!action.isNullOrEmpty()) {
                // Same width feedback as the other action variants, with the measured width read
                // from state during composition.
                HeadlineSecondaryAction(
                    action = action,
                    textColor = YooTheme.colors.type.inverse,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Secondary inverse icon variant: secondaryInverse text with a symbolInverse icon that receives
 * onClick.
 */
@Composable
fun HeadlineSecondaryIconInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {}
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS,
        rightElement = {
            if (painter != null) {
                HeadlineIcon(
                    painter = painter,
                    color = YooTheme.colors.theme.icon.symbolInverse,
                    onClick = onClick
                )
            }
        }
    )
}

/**
 * Plain secondary inverse headline with secondaryInverse text, no right element and no click
 * handler.
 */
@Composable
fun HeadlineSecondaryInverseLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryLargeMinHeight,
        horizontalSpacing = YooTheme.dimens.headlineSecondaryLargePaddingTop,
        verticalSpacing = YooTheme.dimens.spaceXS
    )
}
