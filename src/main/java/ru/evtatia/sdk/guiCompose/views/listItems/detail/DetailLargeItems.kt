/*
 * Provides eight composables for large list rows with a detail on the right, each mapping its flat
 * parameters onto a single ListItem call. Every function builds the same ContentElement.Large
 * centre from title, subtitle and textType, and the same optional RightElement.Detail from
 * caption, captionColor and hint. They differ only in which LeftElement variant they build and
 * from which parameter. Each optional slot is created by a ?.let on one nullable key, so a null
 * key removes the whole slot and its companion parameters go unused. No state is kept; modifier,
 * isEnabled and onClick are forwarded unchanged on each recomposition.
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
 * Компонент контрола типа IconDetailLarge
 */
@Composable
fun ItemCustomDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    customIcon: (@Composable () -> Unit)? = null,
    icon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The centre's isMultiline follows isClickable, not text length: isClickable = true gives
    // Large(isMultiline = true), and the default false gives false. The left slot exists only when
    // customIcon is non-null and then carries icon with it, so icon alone with customIcon = null
    // produces no left element.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = customIcon?.let { LeftElement.Custom(it, icon) },
        rightElement = caption?.let {
            // Built only for a non-null caption, which becomes the detail text. hint becomes its
            // subvalue and captionColor its colour, so hint or captionColor set with caption =
            // null show nothing; a null captionColor is passed on as null.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа ImageDetailLarge
 */
@Composable
fun ItemImageDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    image: Painter? = null,
    imageOverlay: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    imageShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // The centre is mapped exactly as in the custom variant, with isMultiline taken from
    // isClickable.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = image?.let {
            // Created only for a non-null image, with imageOverlay as the badge painter.
            // imageShape defaults to RECTANGLE here, while the fade, primary and vector variants
            // default their shape to CIRCLE.
            LeftElement.Image(
                painter = it,
                iconShapeType = imageShape,
                badgePainter = imageOverlay
            )
        },
        rightElement = caption?.let {
            // Example: caption = "12", hint = "pcs" and captionColor = null give Detail(text =
            // "12", color = null, subvalue = "pcs"); caption = null gives no right slot at all.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа ValueDetailLarge
 */
@Composable
fun ItemValueDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    value: String? = null,
    icon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The right slot is built independently of the left one, so either, both or neither may be
    // present.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Keyed on value, not on icon: value = null drops the slot and any icon with it, while
            // a value with icon = null gives a value without a badge. This variant has no shape
            // parameter, so none is passed from here.
            LeftElement.Value(
                value = it,
                badgePainter = icon
            )
        },
        rightElement = caption?.let {
            // Same caption-gated detail as every other variant in this file.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа ValueFadeDetailLarge
 */
@Composable
fun ItemValueFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    value: String? = null,
    icon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Parameters match the plain value variant apart from shape, which defaults to CIRCLE.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Present only for a non-null value; shape and icon are forwarded as the shape type
            // and badge painter of the fade element.
            LeftElement.ValueFade(
                value = it,
                iconShapeType = shape,
                badgePainter = icon
            )
        },
        rightElement = caption?.let {
            // The right slot is unaffected by the left one; a row with caption but no value shows
            // only centre and detail.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа ValuePrimaryDetailLarge
 */
@Composable
fun ItemValuePrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    value: String? = null,
    icon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Identical to the fade variant except that the left element built is ValuePrimary.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Keyed on value just like the fade case; value = "5" with icon = null yields
            // ValuePrimary("5", CIRCLE, null) under default shape.
            LeftElement.ValuePrimary(
                value = it,
                iconShapeType = shape,
                badgePainter = icon
            )
        },
        rightElement = caption?.let {
            // Caption gates the whole detail here too; hint never appears without it.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа VectorDetailLarge
 */
@Composable
fun ItemVectorDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    icon: Painter? = null,
    iconTint: Color? = null,
    secondaryIcon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The only variant that accepts a tint, passed as painterColor of the vector element.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = icon?.let {
            // Built only for a non-null icon; iconTint, iconShape and secondaryIcon are ignored
            // when icon is null. A null iconTint is forwarded as null.
            LeftElement.Vector(
                painter = it,
                painterColor = iconTint,
                iconShapeType = iconShape,
                badgePainter = secondaryIcon
            )
        },
        rightElement = caption?.let {
            // Detail text, colour and subvalue map from caption, captionColor and hint in that
            // order.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа VectorFadeDetailLarge
 */
@Composable
fun ItemVectorFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    icon: Painter? = null,
    secondaryIcon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Takes the same icon parameters as the vector variant minus the tint.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = icon?.let {
            // Keyed on icon; secondaryIcon becomes the badge and alone, with icon = null, shows
            // nothing.
            LeftElement.VectorFade(
                painter = it,
                iconShapeType = iconShape,
                badgePainter = secondaryIcon
            )
        },
        rightElement = caption?.let {
            // Right slot built with the same rule as the other variants.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Компонент контрола типа VectorPrimaryDetailLarge
 */
@Composable
fun ItemVectorPrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    caption: String? = null,
    captionColor: Color? = null,
    hint: String? = null,
    icon: Painter? = null,
    secondaryIcon: Painter? = null,
    isEnabled: Boolean = true,
    isChecked: Boolean = false,
    isClickable: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Mirrors the fade vector variant, differing only in the LeftElement type it builds.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = textType,
            isMultiline = isClickable
        ),
        modifier = modifier,
        leftElement = icon?.let {
            // Present only for a non-null icon, carrying iconShape (default CIRCLE) and
            // secondaryIcon as the badge.
            LeftElement.VectorPrimary(
                painter = it,
                iconShapeType = iconShape,
                badgePainter = secondaryIcon
            )
        },
        rightElement = caption?.let {
            // Omitted entirely when caption is null, whatever hint or captionColor hold.
            RightElement.Detail(
                text = it,
                color = captionColor,
                subvalue = hint
            )
        },
        isEnabled = isEnabled,
        onClick = onClick
    )
}
