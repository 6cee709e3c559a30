/*
 * Composable wrappers that each render one large list row by handing ListItem a
 * ContentElement.Large built from title, subtitle and textType, and differ only in which
 * LeftElement variant they build. In every function the left element comes from one nullable
 * argument (value, painter or customContent), and when that argument is null no left element is
 * passed at all. The right element is RightElement.Action while hasAction is true, which is the
 * default, and null otherwise. modifier, isEnabled and onClick are handed straight to ListItem,
 * and the functions keep no state between calls.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Builds a LeftElement.Value from the value text, with painter as its badge. A painter given
 * without a value shows nothing on the left, because the let runs only on a non-null value. For
 * example, value "42" with painter null gives Value("42", badgePainter = null).
 */
@Composable
fun ItemValueActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // With hasAction set to false, rightElement becomes null and the row has no trailing action
    // element, while onClick is still passed unchanged.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = value?.let { LeftElement.Value(value = it, badgePainter = painter) },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}


/**
 * Uses painter as the main image and secondPainter as its badge. iconShapeType defaults to
 * RECTANGLE here, while the vector and value-based variants below default to CIRCLE.
 */
@Composable
fun ItemImageActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // When painter is null, the whole LeftElement.Image is skipped, so secondPainter and
    // iconShapeType have no effect.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Image(painter = painter, iconShapeType = iconShapeType, badgePainter = secondPainter) },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}


/**
 * Same as the image variant, but color is passed on as painterColor. A null color goes through as
 * null rather than being replaced by a default here.
 */
@Composable
fun ItemVectorActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    color: Color? = null,
    secondPainter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Inside the let, the painter parameter is already smart-cast to non-null because it is a
    // function parameter, so it is passed directly in place of it.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = painter?.let { LeftElement.Vector(painter = painter, iconShapeType = iconShapeType, painterColor = color, badgePainter = secondPainter) },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Uses a composable lambda as the left element, with painter as its badge. A null customContent
 * leaves the left side empty even when a painter is given.
 */
@Composable
fun ItemCustomActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    customContent: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The lambda is stored in LeftElement.Custom, not called here, so it runs only when ListItem
    // composes that element.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = customContent?.let { LeftElement.Custom(content = it, badgePainter = painter) },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Works like the plain value variant, but builds LeftElement.ValueFade, which also takes an
 * iconShapeType that defaults to CIRCLE.
 */
@Composable
fun ItemValueFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = value?.let {
            // value has already been checked for null by the let, so ValueFade always receives a
            // non-null string here.
            LeftElement.ValueFade(
                value = it,
                iconShapeType = iconShapeType,
                badgePainter = painter
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Counterpart of the fade variant that builds LeftElement.ValuePrimary, with the same null rule
 * for value and the same CIRCLE default.
 */
@Composable
fun ItemValuePrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Only the LeftElement subtype differs from the fade variant above. The argument list
            // and the order in which the arguments are passed match.
            LeftElement.ValuePrimary(
                value = it,
                iconShapeType = iconShapeType,
                badgePainter = painter
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}


/**
 * Builds LeftElement.VectorFade from painter, with secondPainter as its badge. Unlike
 * ItemVectorActionLargeView, it has no color parameter, so no tint is passed to the left element.
 */
@Composable
fun ItemVectorFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // it is the non-null painter, and secondPainter may still be null, in which case the
            // badge is passed as null.
            LeftElement.VectorFade(
                painter = it,
                iconShapeType = iconShapeType,
                badgePainter = secondPainter
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Counterpart of the fade vector variant that builds LeftElement.VectorPrimary, with the same
 * parameters, defaults and null rule for painter.
 */
@Composable
fun ItemVectorPrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondPainter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // As in every other variant, a null painter means this element is never built and
            // ListItem gets a null leftElement.
            LeftElement.VectorPrimary(
                painter = it,
                iconShapeType = iconShapeType,
                badgePainter = secondPainter
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
