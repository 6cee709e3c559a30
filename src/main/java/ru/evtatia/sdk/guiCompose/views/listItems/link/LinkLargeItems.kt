/*
 * Builds large list rows with a two-line title and subtitle body, each differing only in the kind
 * of left element it shows. Every function forwards its arguments to the shared ListItem
 * composable with a ContentElement.Large body, so text type, multiline mode, enabled state and
 * click handling behave the same across them. Each left element is built only when that function's
 * key argument (content lambda, value text or painter) is non-null, and the right Link element
 * only when linkText is non-null. A row with neither therefore shows just its text. The link
 * colour default is read from YooTheme, so these must be called inside a composition that provides
 * that theme.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.auth.api.account.model.buttonTextLinkColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Отображает элемент списка с левой кастомной вью / касомным vector/imagePainter
 */

@Composable
fun ItemCustomLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    customContent: (@Composable () -> Unit)? = null,
    imagePainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = customContent?.let { LeftElement.Custom(it, imagePainter) },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Shows a value with a fade style on the left, in an icon shape that defaults to CIRCLE. For
 * example, value = null with linkText = "Open" gives a row with title, subtitle and only the right
 * link. imagePainter is dropped in that case too, because it is used only as the badge.
 */
@Composable
fun ItemValueFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    imagePainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = value?.let {
        // Inside the let block, the value parameter is smart-cast to non-null because parameters
        // are immutable, so it can be passed directly. shapeType and the possibly null badge
        // painter are forwarded unchanged.
        LeftElement.ValueFade(
            value = value,
            iconShapeType = shapeType,
            badgePainter = imagePainter,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Plain value variant on the left: unlike the fade and primary variants, it takes no shape
 * argument. Its Value element therefore receives only the text and the badge.
 */
@Composable
fun ItemValueLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    imagePainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = value?.let {
        // A non-null imagePainter with a null value still produces no left element, since the
        // badge is attached only to an existing value.
        LeftElement.Value(
            value = value,
            badgePainter = imagePainter,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Same inputs and null rules as the fade value row, but builds the primary-styled value element on
 * the left.
 */
@Composable
fun ItemValuePrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    imagePainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = value?.let {
        // Built only when value is non-null, with the chosen shape and optional badge forwarded as
        // given.
        LeftElement.ValuePrimary(
            value = value,
            iconShapeType = shapeType,
            badgePainter = imagePainter,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Here the image itself is the key argument: the left element exists only when imagePainter is
 * non-null. imageOverlayPainter becomes its badge.
 */
@Composable
fun ItemImageLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    imagePainter: Painter? = null,
    imageOverlayPainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = imagePainter?.let {
        // An overlay painter given without imagePainter is ignored, because this element is never
        // created in that case.
        LeftElement.Image(
            painter = imagePainter,
            iconShapeType = shapeType,
            badgePainter = imageOverlayPainter
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Fade-styled vector icon on the left, keyed on vectorPainter. vectorOverlayPainter serves only as
 * its badge and is ignored when no vector painter is given.
 */
@Composable
fun ItemVectorFadeLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    vectorPainter: Painter? = null,
    vectorOverlayPainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = vectorPainter?.let {
        // Shape and badge are forwarded unchanged, so a null vectorOverlayPainter yields an icon
        // with no badge.
        LeftElement.VectorFade(
            painter = vectorPainter,
            iconShapeType = shapeType,
            badgePainter = vectorOverlayPainter,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * vectorId is a Painter despite its name and decides whether the left icon appears. vectorTint is
 * optional; a null tint is passed through as is to LeftElement.Vector.
 */
@Composable
fun ItemVectorLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    vectorId: Painter? = null,
    vectorTint: Color? = null,
    vectorOverlayPainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = vectorId?.let {
        // painterColor carries the nullable tint, so any colouring is left to LeftElement.Vector.
        // The overlay becomes the badge, and the shape defaults to CIRCLE.
        LeftElement.Vector(
            painter = vectorId,
            painterColor = vectorTint,
            badgePainter = vectorOverlayPainter,
            iconShapeType = shapeType,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)

/**
 * Primary-styled vector variant: it mirrors the tinted vector row but takes no tint argument. The
 * left icon is keyed on vectorId.
 */
@Composable
fun ItemVectorPrimaryLinkLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    vectorId: Painter? = null,
    vectorOverlayPainter: Painter? = null,
    isEnabled: Boolean = true,
    isFocus: Boolean = false,
    isMultiline: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onValueClick: (() -> Unit)? = null,
) = ListItem(
    content = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        textType = type,
        isMultiline = isMultiline
    ),
    modifier = modifier,
    leftElement = vectorId?.let {
        // Created only for a non-null vectorId; shape and optional badge painter are forwarded to
        // the primary vector element.
        LeftElement.VectorPrimary(
            painter = vectorId,
            iconShapeType = shapeType,
            badgePainter = vectorOverlayPainter,
        )
    },
    rightElement = linkText?.let { RightElement.Link(it, linkColor) },
    isEnabled = isEnabled,
    onClick = onValueClick
)
