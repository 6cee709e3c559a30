package ru.evtatia.sdk.guiCompose.views.listItems.bonus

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
 * CustomBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param icon custom left element
 * @param painter painter for rect shape
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param onClick click action
 */
@Composable
public fun ItemCustomBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    icon: @Composable (() -> Unit)? = null,
    painter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The left element is built only when icon is non-null. A painter passed without an icon is
    // dropped, and the row then has no left element at all.
    val left = icon?.let { LeftElement.Custom(icon, painter) }
    // showBonus defaults to true, so every row from these functions carries RightElement.Bonus
    // unless the caller opts out. With false the right slot is null, not an empty element.
    val right = if (showBonus) RightElement.Bonus else null
    // Every function in this file makes this same call and differs only in how the left element is
    // built. A change to the content, state or click wiring here needs the same change in all the
    // others to keep the variants consistent.
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ImageBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param painter left element painter
 * @param secondaryPainter painter for rect shape
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemImageBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // Without painter there is no left element, so secondaryPainter and iconShape have no effect.
    // iconShape defaults to RECTANGLE here, unlike the CIRCLE default of the other variants in
    // this file.
    val left = painter?.let { LeftElement.Image(painter, iconShape, secondaryPainter) }
    // The same showBonus rule applies: the right slot is either RightElement.Bonus or null.
    val right = if (showBonus) RightElement.Bonus else null
    // The content is always ContentElement.Default built from title, type and isMultiline. These
    // bonus rows have no other content variant.
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ValueBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param value value icon
 * @param painter left element painter
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param onClick click action
 */
@Composable
public fun ItemValueBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // value alone decides whether a left element exists. With value null, painter is ignored even
    // if supplied. An empty string is still non-null and still produces a left element.
    val left = value?.let { LeftElement.Value(value, painter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ValueFadeBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param value value icon
 * @param painter left element painter
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemValueFadeBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This follows the same rule as ItemValueBonusView: a null value means no left element, so
    // painter and iconShape are ignored.
    val left = value?.let { LeftElement.ValueFade(value, iconShape, painter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * ValuePrimaryBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param value value icon
 * @param painter left element painter
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemValuePrimaryBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    painter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // A null value means no left element, so painter and iconShape are ignored. Only the
    // LeftElement variant differs from ItemValueFadeBonusView.
    val left = value?.let { LeftElement.ValuePrimary(value, iconShape, painter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * VectorBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param painter left element painter
 * @param tint custom color tint
 * @param secondaryPainter painter for rect shape
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemVectorBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    tint: Color? = null,
    secondaryPainter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // tint, secondaryPainter and iconShape only reach the row through the left element, which
    // exists only when painter is non-null. A tint given without a painter is silently dropped.
    val left = painter?.let { LeftElement.Vector(painter, iconShape, tint, secondaryPainter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * VectorFadeBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param painter left element painter
 * @param secondaryPainter painter for rect shape
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemVectorFadeBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // A null painter leaves the row without a left element, so secondaryPainter and iconShape are
    // ignored.
    val left = painter?.let { LeftElement.VectorFade(painter, iconShape, secondaryPainter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * VectorPrimaryBonus ListItem
 *
 * @param title content title
 * @param modifier modifier for list item
 * @param type content text type
 * @param painter left element painter
 * @param secondaryPainter painter for rect shape
 * @param showBonus show bonus belonging
 * @param isEnabled enabled/disabled state
 * @param isActive active state
 * @param isMultiline multiline
 * @param iconShape icon shape
 * @param onClick click action
 */
@Composable
public fun ItemVectorPrimaryBonusView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    painter: Painter? = null,
    secondaryPainter: Painter? = null,
    showBonus: Boolean = true,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isMultiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // A null painter leaves the row without a left element. Only the LeftElement variant differs
    // from ItemVectorFadeBonusView.
    val left = painter?.let { LeftElement.VectorPrimary(painter, iconShape, secondaryPainter) }
    val right = if (showBonus) RightElement.Bonus else null
    ListItem(
        content = ContentElement.Default(title, type, isMultiline),
        modifier = modifier,
        leftElement = left,
        rightElement = right,
        isEnabled = isEnabled,
        onClick = onClick
    )
}
