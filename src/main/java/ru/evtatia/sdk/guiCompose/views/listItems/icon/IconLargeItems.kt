package ru.evtatia.sdk.guiCompose.views.listItems.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * ItemVectorIconLargeView - ListItem с иконкой/картинкой слева и иконкой справа
 * *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param leftPainter изображение слева
 * @param rightPainter изображеие справа
 */
@Composable
fun ItemVectorIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftPainter: Painter? = null,
    vectorTint: Color? = null,
    leftSecondaryPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The left and right elements are built independently. Either one, both or neither may be
    // null, so the item can render with text only.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (leftPainter != null) {
            // The arguments are positional. leftPainter and leftSecondaryPainter are both Painter,
            // so swapping them still compiles and silently exchanges the main and secondary
            // images. vectorTint may be null and is passed through unchanged.
            LeftElement.Vector(
                leftPainter,
                shapeType,
                vectorTint,
                leftSecondaryPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right slot exists only when rightPainter is non-null. iconColor and
            // rightSecondaryPainter have no effect without it. The default iconColor is
            // Color.Unspecified.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemImageIconLargeView - ListItem с иконкой/картинкой слева и иконкой справа
 * *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param leftPainter изображение слева
 * @param rightPainter изображеие справа
 */
@Composable
fun ItemImageIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftPainter: Painter? = null,
    leftSecondaryPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // Content is the same Large title/subtitle block used by every view in this file. Only the
    // left element type differs.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (leftPainter != null) {
            // Positional like the vector variant, but with no tint argument. This view defaults
            // shapeType to RECTANGLE, while the vector, fade and primary views default to CIRCLE.
            LeftElement.Image(
                leftPainter,
                shapeType,
                leftSecondaryPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The same right-icon rule applies: without rightPainter, iconColor and
            // rightSecondaryPainter are unused.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemCustomIconLargeView - ListItem с кастомной иконкой слева и иконкой справа
 * *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param leftPainter изображение слева
 * @param customIcon кастомная иконка слева
 * @param rightPainter изображеие справа
 */
@Composable
fun ItemCustomIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    customIcon: (@Composable () -> Unit)? = null,
    leftPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Unlike the other views, this one has no shapeType parameter. Any shape handling is left to
    // LeftElement.Custom.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (customIcon != null) {
            // Only customIcon decides whether a left element exists. A leftPainter passed without
            // customIcon is dropped, and the left slot stays empty.
            LeftElement.Custom(
                customIcon,
                leftPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon is built the same way as in the other views and depends only on
            // rightPainter.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemValueIconLargeView - ListItem с числовым значением слева и иконкой справа
 *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param valueText значение элемента
 * @param leftPainter картинка сбоку
 * @param rightPainter изображеие справа
 */
@Composable
fun ItemValueIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    valueText: String? = null,
    leftPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Both value views build the same content and right icon. Only the left element constructor
    // differs.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (valueText != null) {
            // The left slot depends on valueText, not leftPainter. A picture with a null valueText
            // is never shown. An empty string is still non-null, so it produces a value element
            // with no text.
            LeftElement.Value(
                value = valueText,
                badgePainter = leftPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon depends only on rightPainter. valueText has no effect on it.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemValueFadeIconLargeView - ListItem с числовым значением слева и иконкой справа
 * с подложкой иконки слева
 *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param valueText значение элемента
 * @param leftPainter картинка сбоку
 * @param rightPainter изображеие справа
 * @param shapeType тип формы картинки
 */
@Composable
fun ItemValueFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    valueText: String? = null,
    leftPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is identical to ItemValueIconLargeView except that the left element is ValueFade and
    // takes a shape type.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (valueText != null) {
            // As in the value view, the slot depends on valueText. A leftPainter on its own is
            // ignored. pictureShapeType is passed by name, so the CIRCLE default applies unless
            // the caller overrides it.
            LeftElement.ValueFade(
                value = valueText,
                badgePainter = leftPainter,
                iconShapeType = shapeType
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon depends only on rightPainter, independent of the value element on the
            // left.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemValuePrimaryIconLargeView - ListItem с числовым значением слева и иконкой справа
 * с подложкой primary-цвета иконки слева
 *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param valueText значение элемента
 * @param leftPainter картинка сбоку
 * @param rightPainter изображеие справа
 * @param shapeType тип формы картинки
 */
@Composable
fun ItemValuePrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    valueText: String? = null,
    leftPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is identical to ItemValueFadeIconLargeView except that the left element is
    // ValuePrimary.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (valueText != null) {
            // Same rule as the fade variant: with no valueText there is no left element, even if
            // leftPainter and shapeType are supplied.
            LeftElement.ValuePrimary(
                value = valueText,
                badgePainter = leftPainter,
                iconShapeType = shapeType
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon depends only on rightPainter, independent of the value element on the
            // left.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemVectorFadeIconLargeView - ListItem с иконкой/картинкой слева и иконкой справа
 * *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param leftPainter изображение слева
 * @param rightPainter изображеие справа
 * @param shapeType тип формы изображения
 */
@Composable
fun ItemVectorFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftPainter: Painter? = null,
    leftSecondaryPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is identical to the vector view except for the LeftElement.VectorFade constructor and
    // the missing vectorTint.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (leftPainter != null) {
            // Unlike the plain vector view, this constructor takes no tint. The arguments are
            // painter, shape and secondary painter, and both painters share a type, so their order
            // must be kept.
            LeftElement.VectorFade(
                leftPainter,
                shapeType,
                leftSecondaryPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon depends only on rightPainter.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ItemVectorPrimaryIconLargeView - ListItem с иконкой/картинкой слева и иконкой справа
 * *
 * @param title наименование элемента
 * @param subtitle описание элемента
 * @param leftPainter изображение слева
 * @param rightPainter изображеие справа
 * @param shapeType тип формы изображения
 */
@Composable
fun ItemVectorPrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftPainter: Painter? = null,
    leftSecondaryPainter: Painter? = null,
    rightPainter: Painter? = null,
    iconColor: Color = Color.Unspecified,
    rightSecondaryPainter: Painter? = null,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is identical to the fade vector view except that the left element is VectorPrimary.
    ListItem(
        content = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            textType = type,
            isMultiline = isMultiline
        ),
        modifier = modifier,
        leftElement = if (leftPainter != null) {
            // Same positional order as the fade variant: painter, shape, secondary painter. No
            // tint is accepted here either.
            LeftElement.VectorPrimary(
                leftPainter,
                shapeType,
                leftSecondaryPainter
            )
        } else null,
        rightElement = if (rightPainter != null) {
            // The right icon depends only on rightPainter.
            RightElement.Icon(
                painter = rightPainter,
                tint = iconColor,
                badgePainter = rightSecondaryPainter
            )
        } else null,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
