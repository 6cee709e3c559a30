/*
 * Provides eight list-row composables that differ only in what they show on the left; each one
 * builds a ListItem whose text is a ContentElement.Default made from title and type. The left
 * element comes from one nullable input (content, painter or value), and when that input is null
 * the row has no left element and any badge painter passed with it is dropped. The right element
 * is RightElement.Action when hasAction is true and absent otherwise. The isEnabled, onClick and
 * modifier arguments go to ListItem unchanged.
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
 * Row whose left side is caller-supplied composable content. painter is used only as the badge on
 * that content, so with content null a given painter has no effect.
 */
@Composable
fun ItemCustomActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    content: @Composable (() -> Unit)? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The left element is built only when content is non-null; for example content = null with
    // painter set gives a row with text and arrow only, the painter ignored.
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = content?.let { LeftElement.Custom(content = it, badgePainter = painter) },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Row with an image on the left, cropped by shapeType, which defaults to RECTANGLE here while the
 * vector and value variants default to CIRCLE.
 */
@Composable
fun ItemImageActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    splitLogoId: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // splitLogoId becomes the badge over the image; it is read only when painter is
            // non-null.
            LeftElement.Image(
                painter = it,
                iconShapeType = shapeType,
                badgePainter = splitLogoId
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Row whose left side shows a text value instead of an icon; unlike the other value rows it takes
 * no shape argument.
 */
@Composable
fun ItemValueActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = value?.let {
            // A null value gives no left element at all, whereas an empty string still creates
            // LeftElement.Value with an empty text.
            LeftElement.Value(value = it, badgePainter = painter)
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Same inputs as ItemValueActionView plus shapeType, producing the ValueFade left style.
 */
@Composable
fun ItemValueFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = value?.let {
            // shapeType and painter are forwarded only when value is non-null; with value null
            // both are ignored.
            LeftElement.ValueFade(value = it, iconShapeType = shapeType, badgePainter = painter)
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Same mapping as the fade variant but producing the ValuePrimary left style, so the two differ
 * only in the LeftElement subtype built.
 */
@Composable
fun ItemValuePrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = value?.let {
            // Built only from a non-null value, like the other value rows.
            LeftElement.ValuePrimary(value = it, iconShapeType = shapeType, badgePainter = painter)
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Row with a vector painter on the left; it alone among these functions accepts a Color,
 * splitLogo, used to tint that painter.
 */
@Composable
fun ItemVectorActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    splitLogo: Color? = null,
    splitLogoId: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // splitLogo goes to painterColor and splitLogoId to the badge, so a null splitLogo
            // leaves the colour choice to LeftElement.Vector.
            LeftElement.Vector(
                painter = it,
                iconShapeType = shapeType,
                painterColor = splitLogo,
                badgePainter = splitLogoId
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Vector row in the fade style; it takes no tint colour, only the painter, its shape and a badge.
 */
@Composable
fun ItemVectorFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    splitLogoId: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // Created only when painter is non-null; otherwise the row has no left element and
            // splitLogoId is unused.
            LeftElement.VectorFade(
                painter = it,
                iconShapeType = shapeType,
                badgePainter = splitLogoId
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Vector row in the primary style, with the same inputs as the fade variant.
 */
@Composable
fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    splitLogoId: Painter? = null,
    hasAction: Boolean = true,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    isPrimaryLine: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        content = ContentElement.Default(
            title = title,
            textType = type
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // The only difference from ItemVectorFadeActionView is that VectorPrimary is built
            // here instead of VectorFade.
            LeftElement.VectorPrimary(
                painter = it,
                iconShapeType = shapeType,
                badgePainter = splitLogoId
            )
        },
        rightElement = if (hasAction) RightElement.Action else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
