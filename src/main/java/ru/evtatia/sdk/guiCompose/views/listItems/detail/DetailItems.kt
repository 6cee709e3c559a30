/*
 * Builds "detail" list rows. Each public composable takes a title, an optional subtitle and one
 * optional input for the leading slot, and turns them into a single ListItem call:
 * ContentElement.Default for the title, one LeftElement variant for the leading slot and
 * RightElement.Detail for the subtitle. The eight functions share the same title and right-side
 * mapping and differ only in which LeftElement variant they build and which parameters feed it.
 * Each slot element is created only when the value that drives it is non-null; otherwise null is
 * passed for that slot. isEnabled and onClick go to ListItem unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail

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
 * The leading slot is LeftElement.Custom, built from a composable lambda the caller supplies;
 * painter becomes its badge.
 */
@Composable
public fun ItemCustomDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    customContent: (@Composable () -> Unit)? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = customContent?.let {
        // This is created only when customContent is non-null. If painter is given but
        // customContent is null, the left element is null and the badge never reaches ListItem.
        LeftElement.Custom(
            content = customContent,
            badgePainter = painter,
        )
    },
    rightElement = subtitle?.let {
        // subtitle drives the right slot. For subtitle = "5 items" the row gets
        // RightElement.Detail with text "5 items" and subtitleColor. For subtitle = null the right
        // slot is null and subtitleColor is ignored. A null subtitleColor is passed through as it
        // is.
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * The leading slot is an image painter with an optional overlay badge. The shape defaults to
 * RECTANGLE here, while every other shaped variant in this file defaults to CIRCLE.
 */
@Composable
public fun ItemImageDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    image: Painter? = null,
    imageOverlay: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = image?.let {
        // image gates the element, so imageOverlay and iconShapeType take effect only when image
        // is non-null.
        LeftElement.Image(
            painter = image,
            badgePainter = imageOverlay,
            iconShapeType = iconShapeType,
        )
    },
    rightElement = subtitle?.let {
        // This uses the same subtitle-to-Detail mapping as the other rows: a null subtitle gives a
        // null right element.
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * The leading slot shows a text value instead of a picture. This is one of two builders here with
 * no iconShapeType parameter; the other is ItemCustomDetailView.
 */
@Composable
public fun ItemValueDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = value?.let {
        // This is built only for a non-null value. An empty string still counts as non-null and
        // produces a Value element.
        LeftElement.Value(
            value = value,
            badgePainter = painter,
        )
    },
    rightElement = subtitle?.let {
        // Only the subtitle text and its optional colour reach the right slot.
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * This takes the same inputs as ItemValueDetailView plus an iconShapeType, which defaults to
 * CIRCLE, and maps them to the ValueFade variant.
 */
@Composable
public fun ItemValueFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = value?.let {
        // value gates the element, and painter is passed as its badge. The shape is forwarded
        // unchanged.
        LeftElement.ValueFade(
            value = value,
            iconShapeType = iconShapeType,
            badgePainter = painter,
        )
    },
    rightElement = subtitle?.let {
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * This has the same parameters and defaults as ItemValueFadeDetailView; only the LeftElement
 * variant differs, which here is ValuePrimary.
 */
@Composable
public fun ItemValuePrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    value: String? = null,
    painter: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = value?.let {
        // As in the fade variant, a null value drops painter and iconShapeType along with the
        // element.
        LeftElement.ValuePrimary(
            value = value,
            iconShapeType = iconShapeType,
            badgePainter = painter,
        )
    },
    rightElement = subtitle?.let {
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * This is the only vector row that accepts a tint; vectorTint is forwarded to the element as
 * painterColor.
 */
@Composable
public fun ItemVectorDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    vector: Painter? = null,
    vectorTint: Color? = null,
    vectorOverlay: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = vector?.let {
        // vector gates the element. When vector is null, vectorTint, vectorOverlay and
        // iconShapeType are all discarded.
        LeftElement.Vector(
            painter = vector,
            iconShapeType = iconShapeType,
            badgePainter = vectorOverlay,
            painterColor = vectorTint,
        )
    },
    rightElement = subtitle?.let {
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick
)

/**
 * This matches ItemVectorDetailView without the tint parameter and maps to LeftElement.VectorFade.
 */
@Composable
public fun ItemVectorFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    vector: Painter? = null,
    vectorOverlay: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = vector?.let {
        // The element is produced only for a non-null vector; vectorOverlay becomes its badge.
        LeftElement.VectorFade(
            painter = vector,
            iconShapeType = iconShapeType,
            badgePainter = vectorOverlay,
        )
    },
    rightElement = subtitle?.let {
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)

/**
 * This has the same parameters and defaults as ItemVectorFadeDetailView but builds
 * LeftElement.VectorPrimary.
 */
@Composable
public fun ItemVectorPrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    subtitle: String? = null,
    subtitleColor: Color? = null,
    vector: Painter? = null,
    vectorOverlay: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Default(
        title = title,
        textType = textType,
    ),
    modifier = modifier,
    leftElement = vector?.let {
        // A null vector yields a null leading slot, whatever vectorOverlay holds.
        LeftElement.VectorPrimary(
            painter = vector,
            iconShapeType = iconShapeType,
            badgePainter = vectorOverlay,
        )
    },
    rightElement = subtitle?.let {
        RightElement.Detail(
            text = subtitle,
            color = subtitleColor,
        )
    },
    isEnabled = isEnabled,
    onClick = onClick,
)
