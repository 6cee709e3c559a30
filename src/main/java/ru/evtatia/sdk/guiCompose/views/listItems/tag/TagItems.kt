/*
 * Builds list rows that show a title, an optional left-side visual and an optional right-side tag,
 * all rendered by ListItem. Each function makes the same ContentElement.Default from title,
 * titleType and the inverse of isSingleLine. The functions differ only in which LeftElement
 * variant they build. That element is created only when its key input (a painter, value or
 * customContent) is non-null, and null is passed otherwise. The right side is a RightElement.Tag
 * only when tagText is non-null. No state is shared, so each call depends only on its arguments,
 * and isEnabled and onClick are forwarded unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag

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
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Image row: the left side is LeftElement.Image from imagePainter, with secondaryPainter as its
 * badge. The default shape here is RECTANGLE, while most other functions in this file default to
 * CIRCLE.
 */
@Composable
public fun ItemImageTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    imagePainter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // isMultiline is the negation of isSingleLine, so the default (isSingleLine = false) gives a
    // multiline title, and isSingleLine = true gives isMultiline = false.
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = imagePainter?.let {
            // Reached only when imagePainter is non-null. With imagePainter = null and a non-null
            // secondaryPainter, the let short-circuits and leftElement is null, so the badge is
            // not shown.
            LeftElement.Image(
                painter = it,
                iconShapeType = shapeType,
                badgePainter = secondaryPainter,
            )
        },
        rightElement = tagText?.let {
            // Reached only when tagText is non-null. An empty string is still non-null and still
            // produces a Tag, and tagButtonType is the only styling passed to it.
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Value row: the left side is LeftElement.Value, built from the value string and painter passed by
 * position. This function has no shape parameter.
 */
@Composable
public fun ItemValueTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // onClick is passed through as is, so a null handler stays null for ListItem.
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = value?.let { LeftElement.Value(it, painter) },
        rightElement = tagText?.let {
            // Same tag rule as the other rows: null tagText means no right element.
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Value row using the Primary variant of the left value, with a circular shape by default.
 */
@Composable
public fun ItemValuePrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Here painter becomes the badge, not the main visual. If value is null, the let is
            // skipped and painter is dropped along with it.
            LeftElement.ValuePrimary(
                value = it,
                badgePainter = painter,
                iconShapeType = shapeType
            )
        },
        rightElement = tagText?.let {
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Value row using the Fade variant, with the same parameters and defaults as
 * ItemValuePrimaryTagView.
 */
@Composable
public fun ItemValueFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Same mapping as the Primary variant: value drives creation, painter is the badge and
            // shapeType is the shape.
            LeftElement.ValueFade(
                value = it,
                badgePainter = painter,
                iconShapeType = shapeType
            )
        },
        rightElement = tagText?.let {
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Vector row: painter is the main visual, color is its tint argument and secondaryPainter is its
 * badge.
 */
@Composable
public fun ItemVectorTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    painter: Painter? = null,
    color: Color? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // color and secondaryPainter take effect only inside this let. For example, painter =
            // null with color = Color.Red still gives leftElement = null.
            LeftElement.Vector(
                painter = it,
                iconShapeType = shapeType,
                painterColor = color,
                badgePainter = secondaryPainter
            )
        },
        rightElement = tagText?.let {
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Vector row using the Primary variant. Unlike ItemVectorTagView, it takes no color parameter.
 */
@Composable
public fun ItemVectorPrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // Built only for a non-null painter; secondaryPainter maps to badgePainter.
            LeftElement.VectorPrimary(
                painter = it,
                badgePainter = secondaryPainter,
                iconShapeType = shapeType
            )
        },
        rightElement = tagText?.let {
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Vector row using the Fade variant, with the same parameters as ItemVectorPrimaryTagView.
 */
@Composable
public fun ItemVectorFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // Same rule: a null painter yields no left element, whatever secondaryPainter holds.
            LeftElement.VectorFade(
                painter = it,
                badgePainter = secondaryPainter,
                iconShapeType = shapeType
            )
        },
        rightElement = tagText?.let {
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}

/**
 * Custom row: the left side is a composable lambda supplied by the caller, with painter as its
 * badge.
 */
@Composable
public fun ItemCustomTagView(
    title: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    tagBold: Boolean = true,
    customContent: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isHighlighted: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isSingleLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = titleType,
            isMultiline = !isSingleLine,
        ),
        modifier = modifier,
        leftElement = customContent?.let {
            // customContent is passed directly rather than through it. Because it is a read-only
            // parameter, the compiler smart-casts it to non-null inside this let, so both refer to
            // the same lambda.
            LeftElement.Custom(
                content = customContent,
                badgePainter = painter
            )
        },
        rightElement = tagText?.let {
            // The tag is built the same way as in every other row here, from tagText and
            // tagButtonType.
            RightElement.Tag(
                value = it,
                tagButtonType = tagButtonType
            )
        },
        isEnabled = isEnabled,
        onClick = onClick,
    )
}
