/*
 * Builds the library's headline variants by calling the shared Headline composable with fixed
 * styling. Primary variants use title3 type, the primary minimum height and spaceM horizontal
 * spacing. Secondary variants use headline1, the secondary minimum height and spaceXS horizontal
 * spacing. Each variant picks a text color for default or inverse surfaces and may add a right
 * element: action text, an icon or a tag. Action and tag variants remember a width that Headline
 * reports through onRightElementMeasure and feed it back into the right element, which is then
 * composed again with that value.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.auth.api.account.model.typeInverseColor
import ru.evtatia.sdk.auth.api.account.model.typeSecondaryColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Primary headline for inverse surfaces with optional trailing action text. onClick is passed only
 * to the action and never to Headline, so when no action is shown the callback is unused.
 */
@Composable
fun HeadlinePrimaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Holds Float.MAX_VALUE until Headline reports a measurement, so the first composition of the
    // action gets the largest float as its width. remember keeps the reported value across
    // recompositions; without it every recomposition would reset the width to the maximum.
    val rightElementMaxWidth = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    // Headline hands a width to onRightElementMeasure, and writing it into the state makes
    // rightElement read the new value. The action is shown only for non-null, non-empty text, so
    // an empty string behaves like null and leaves the right slot empty.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        textColor = YooTheme.typeInverseColor(),
        onRightElementMeasure = { rightElementMaxWidth.floatValue = it },
        rightElement = {
            if (action != null && action.isNotEmpty()) {
                // The width state is read here, inside the rightElement lambda, so a new reported
                // width recomposes this slot.
                HeadlineAction(
                    action = action,
                    onClick = onClick,
                    textColor = YooTheme.colors.type.inverse,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue
                )
            }
        },
    )
}

/**
 * Same layout and width flow as the inverse action variant, but the headline text uses
 * typeSecondaryColor() and the action uses the theme tint.
 */
@Composable
fun HeadlinePrimaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Width last reported by Headline, remembered per call site and starting at Float.MAX_VALUE.
    val rightElementMaxWidth = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        maxLines = maxLines,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { rightElementMaxWidth.floatValue = it },
        rightElement = {
            if (action != null && action.isNotEmpty()) {
                // Example: action = "" fails isNotEmpty(), so this call is skipped and onClick is
                // not attached to anything.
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
 * Primary inverse headline with an optional trailing icon. Unlike the action variants, it keeps no
 * width state and passes no onRightElementMeasure, and the icon receives no width argument.
 */
@Composable
fun HeadlinePrimaryIconInverseView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeInverseColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
        rightElement = {
            if (painter != null) {
                // When painter is null, nothing is drawn on the right and onClick goes unused. The
                // icon is tinted symbolInverse to sit with the inverse text.
                HeadlineIcon(
                    painter = painter,
                    onClick = onClick,
                    color = YooTheme.colors.theme.icon.symbolInverse
                )
            }
        },
    )
}

/**
 * Default-surface counterpart of the inverse icon variant, with secondary text color and a
 * symbolDefault icon tint.
 */
@Composable
fun HeadlinePrimaryIconView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
        rightElement = {
            if (painter != null) {
                HeadlineIcon(
                    painter = painter,
                    onClick = onClick,
                    color = YooTheme.colors.theme.icon.symbolDefault
                )
            }
        },
    )
}

/**
 * Text-only primary headline for inverse surfaces. It passes no onClick and no right element, so
 * Headline's defaults for both apply.
 */
@Composable
fun HeadlinePrimaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeInverseColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
    )
}

/**
 * Tinted primary headline with an optional tag on the right. onClick goes to Headline itself and
 * onTagClick goes only to the tag, so the two taps have separate handlers.
 */
@Composable
fun HeadlinePrimaryLinkTagView(
    text: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
    onTagClick: () -> Unit = {},
) {
    // Same measured-width state as the action variants, here passed to the tag.
    val rightElementMaxWidth = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    Headline(
        text = text,
        modifier = modifier,
        onClick = onClick,
        textColor = YooTheme.themeTintColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        maxLines = maxLines,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { rightElementMaxWidth.floatValue = it },
        rightElement = {
            if (value != null && value.isNotEmpty()) {
                // Shown only for a non-null, non-empty value. Unlike HeadlineAction, HeadlineTag
                // is given no color here.
                HeadlineTag(
                    value = value,
                    onClick = onTagClick,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue,
                )
            }
        }
    )
}

/**
 * Tinted primary headline whose onClick is passed to Headline. With the default empty lambda, a
 * tap does nothing.
 */
@Composable
fun HeadlinePrimaryLinkView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        onClick = onClick,
        textColor = YooTheme.themeTintColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        maxLines = maxLines,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
    )
}

/**
 * Plain primary headline with secondary text color and title3 type, with no click handler and no
 * right element.
 */
@Composable
fun HeadlinePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.title3,
        minHeight = YooTheme.dimens.headlinePrimaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceM,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
    )
}

/**
 * Secondary counterpart of the primary inverse action variant. It uses headline1, the secondary
 * minimum height, spaceXS on both axes and secondaryInverse text color, and
 * HeadlineSecondaryAction takes the place of HeadlineAction.
 */
@Composable
fun HeadlineSecondaryActionInverseView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Holds the width Headline last reported, starting at Float.MAX_VALUE. It is remembered so
    // that recompositions keep the value.
    val rightElementMaxWidth = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { rightElementMaxWidth.floatValue = it },
        rightElement = {
            if (action != null && action.isNotEmpty()) {
                // Reading the state inside the slot means each new reported width recomposes this
                // action with the updated limit.
                HeadlineSecondaryAction(
                    action = action,
                    onClick = onClick,
                    textColor = YooTheme.colors.type.inverse,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue
                )
            }
        },
    )
}

/**
 * Secondary action headline for default surfaces, with typeSecondaryColor() text and a theme-tint
 * action.
 */
@Composable
fun HeadlineSecondaryActionView(
    text: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    // Same width state and Float.MAX_VALUE starting value as the other action variants.
    val rightElementMaxWidth = remember {
        mutableFloatStateOf(Float.MAX_VALUE)
    }

    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        onRightElementMeasure = { rightElementMaxWidth.floatValue = it },
        rightElement = {
            if (action != null && action.isNotEmpty()) {
                HeadlineSecondaryAction(
                    action = action,
                    onClick = onClick,
                    textColor = YooTheme.colors.theme.tint,
                    rightElementMaxWidth = rightElementMaxWidth.floatValue
                )
            }
        },
    )
}

/**
 * Secondary icon variant for inverse surfaces. Its icon is tinted surfaceInverse, whereas the
 * primary inverse icon uses symbolInverse.
 */
@Composable
fun HeadlineSecondaryIconInverseView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
        rightElement = {
            if (painter != null) {
                // Omitted when painter is null, which leaves onClick unused.
                HeadlineIcon(
                    painter = painter,
                    onClick = onClick,
                    color = YooTheme.colors.theme.icon.surfaceInverse
                )
            }
        },
    )
}

/**
 * Secondary icon headline for default surfaces, with a symbolDefault icon tint as in the primary
 * icon variant.
 */
@Composable
fun HeadlineSecondaryIconView(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    maxLines: Int = Int.MAX_VALUE,
    onClick: () -> Unit = {},
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
        rightElement = {
            if (painter != null) {
                HeadlineIcon(
                    painter = painter,
                    onClick = onClick,
                    color = YooTheme.colors.theme.icon.symbolDefault
                )
            }
        },
    )
}

/**
 * Text-only secondary headline for inverse surfaces, colored with secondaryInverse.
 */
@Composable
fun HeadlineSecondaryInverseView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.colors.type.secondaryInverse,
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
    )
}

/**
 * Text-only secondary headline with typeSecondaryColor(). It matches the plain primary call except
 * for headline1, the secondary minimum height and spaceXS horizontal spacing.
 */
@Composable
fun HeadlineSecondaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
) {
    Headline(
        text = text,
        modifier = modifier,
        textColor = YooTheme.typeSecondaryColor(),
        textStyle = YooTheme.typography.headline1,
        minHeight = YooTheme.dimens.headlineSecondaryDefaultMinHeight,
        horizontalSpacing = YooTheme.dimens.spaceXS,
        verticalSpacing = YooTheme.dimens.spaceXS,
        maxLines = maxLines,
    )
}
