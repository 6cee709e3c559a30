/*
 * Maps each item variant's flat parameters onto the list-item building blocks and draws the row
 * with one `ListItem` call. Every view follows the same path: a `ContentElement.Default` built
 * from the title, text type and secondary-text flag; an optional left element; an optional right
 * icon; then `ListItem` with the divider flag and click handler. The views differ only in which
 * `LeftElement` subtype they build and which parameter decides whether it exists. The left element
 * hinges on either a painter, a value string or a composable lambda. No state is kept between
 * calls, and each recomposition rebuilds all three elements from the current arguments.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon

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
 * Renders a title item with vector icon on the left side.
 */
@Composable
fun ItemVectorIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftIcon: Painter? = null,
    leftIconTint: Color? = null,
    leftIconExtra: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement = ContentElement.Default(
        title,
        type,
        isSecondaryText
    )
    /* Left icon */
    val left: LeftElement? = leftIcon?.let {
        // Built only when `leftIcon` is non-null; otherwise `left` is null and `leftIconTint` and
        // `leftIconExtra` are ignored. Inside `let`, `leftIcon` is smart-cast to non-null because
        // function parameters cannot be reassigned. `leftIconTint` is forwarded as is, still
        // nullable, and this is the only view that passes a left tint.
        LeftElement.Vector(
            painter = leftIcon,
            iconShapeType = iconShape,
            painterColor = leftIconTint,
            badgePainter = leftIconExtra
        )
    }
    /* Right icon */
    val right: RightElement? = rightIcon?.let {
        // The right side exists only when `rightIcon` is given, so a badge alone is dropped: with
        // `rightIcon = null` and `rightIconExtra = painter`, `right` is null and neither painter
        // is drawn.
        RightElement.Icon(
            painter = rightIcon,
            tint = rightIconTint,
            badgePainter = rightIconExtra
        )
    }
    // content, modifier, left and right are positional, so their order must match ListItem's parameters.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with text icon on the left side.
 */
@Composable
fun ItemValueIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // These arguments are positional, so they must stay in the order title, type, isSecondaryText.
    // Where other views name `title` and `textType`, those named arguments must still occupy the
    // first two slots, or the unnamed `isSecondaryText` after them will not compile.
    val content: ContentElement = ContentElement.Default(
        title,
        type,
        isSecondaryText
    )
    /* Left value */
    val left: LeftElement? = value?.let {
        // Here the left element depends on `value`, not on `leftIcon`. `leftIcon` only serves as
        // the badge, so `leftIcon = painter` with `value = null` gives no left element and the
        // painter is not shown. This view has no `iconShape` parameter, so none is passed.
        LeftElement.Value(
            value = value,
            badgePainter = leftIcon
        )
    }
    /* Right icon */
    val right: RightElement? = rightIcon?.let {
        // The right icon rule is the same as in every view here: no `rightIcon` means no right
        // element. The tint default `Color.Unspecified` is forwarded unchanged.
        RightElement.Icon(
            painter = rightIcon,
            tint = rightIconTint,
            badgePainter = rightIconExtra
        )
    }
    // `left` and `right` may each be null, so this single call covers all four combinations of
    // present and absent sides.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}


/**
 * Renders a title item with vector icon and additional information on the left side.
 */
@Composable
fun ItemVectorPrimaryIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftIcon: Painter? = null,
    leftIconExtra: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement =
        ContentElement.Default(
            title = title,
            textType = type,
            isSecondaryText
        )
    /* Left icon */
    val left: LeftElement? =
        leftIcon?.let {
            // `VectorPrimary` takes no tint, unlike `Vector`, which is why this view has no
            // `leftIconTint` parameter. The shape comes from `iconShape`, which defaults to
            // `CIRCLE`.
            LeftElement.VectorPrimary(
                painter = leftIcon,
                iconShapeType = iconShape,
                badgePainter = leftIconExtra
            )
        }
    /* Right icon */
    val right: RightElement? =
        rightIcon?.let {
            // As elsewhere, `rightIconExtra` is only used as the badge of an existing right icon.
            RightElement.Icon(
                painter = rightIcon,
                tint = rightIconTint,
                badgePainter = rightIconExtra
            )
        }
    // `hasDivider` defaults to true, so every row gets a divider unless the caller turns it off.
    // `onClick` stays null by default, and in that case no handler is passed.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with vector icon with fade background and additional information on the left side.
 */
@Composable
fun ItemVectorFadeIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftIcon: Painter? = null,
    leftIconExtra: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement = ContentElement.Default(
        title,
        type,
        isSecondaryText
    )
    /* Left icon */
    val left: LeftElement? = leftIcon?.let {
        // The left element is built from `leftIcon`, shape and badge only, and no tint is passed.
        // A missing `leftIcon` leaves the left side empty even if `leftIconExtra` is set.
        LeftElement.VectorFade(
            painter = leftIcon,
            iconShapeType = iconShape,
            badgePainter = leftIconExtra
        )
    }
    /* Right icon */
    val right: RightElement? = rightIcon?.let {
        // The same right icon construction as in the other views.
        RightElement.Icon(
            painter = rightIcon,
            tint = rightIconTint,
            badgePainter = rightIconExtra
        )
    }
    // The same `ListItem` forwarding as in the other views, with divider and click passed by name
    // after the positional elements.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with icon with fade background and text on the left side.
 */
@Composable
fun ItemValueFadeIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement = ContentElement.Default(
        title,
        type,
        isSecondaryText
    )
    /* Left value with fade background */
    val left: LeftElement? = value?.let {
        // Like `ItemValueIconView`, the left element depends on `value`, with `leftIcon` used only
        // as its badge. Unlike that view, the shape is forwarded here through `iconShape`.
        LeftElement.ValueFade(
            value = value,
            iconShapeType = iconShape,
            badgePainter = leftIcon,
        )
    }
    /* Right icon */
    val right: RightElement? = rightIcon?.let {
        // No right element is produced when `rightIcon` is null.
        RightElement.Icon(
            painter = rightIcon,
            tint = rightIconTint,
            badgePainter = rightIconExtra
        )
    }
    // The row is drawn with the same four elements and named flags as the other views.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with custom composable content on the left side and icon in the right.
 */
@Composable
fun ItemCustomIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftContent: (@Composable () -> Unit)? = null,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement =
        ContentElement.Default(
            title = title,
            textType = type,
            isSecondaryText
        )
    /* Left custom content */
    val left: LeftElement? =
        leftContent?.let {
            // The element exists only if `leftContent` is supplied. The lambda is stored in the
            // element, not invoked here. `leftIcon` is attached as its badge and is dropped when
            // `leftContent` is null.
            LeftElement.Custom(content = leftContent, badgePainter = leftIcon)
        }
    /* Right icon */
    val right: RightElement? =
        rightIcon?.let {
            // This builds the same right icon as the other views, written on one line.
            RightElement.Icon(painter = rightIcon, tint = rightIconTint, badgePainter = rightIconExtra)
        }
    // The custom lambda reaches `ListItem` only through `left`, so composing it is up to
    // `ListItem` and the element.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with icon with image on the left side.
 */
@Composable
fun ItemImageIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    leftIcon: Painter? = null,
    leftIconExtra: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement =
        ContentElement.Default(
            title = title,
            textType = type,
            isSecondaryText
        )
    /* Left icon image */
    val left: LeftElement? =
        leftIcon?.let {
            // `iconShape` defaults to `RECTANGLE` here, while the other shaped views default to
            // `CIRCLE`, so callers who want a round image must pass the shape explicitly.
            LeftElement.Image(
                painter = leftIcon,
                iconShapeType = iconShape,
                badgePainter = leftIconExtra
            )
        }
    /* Right icon */
    val right: RightElement? =
        rightIcon?.let {
            // The right side is built from `rightIcon`, its tint and its badge.
            RightElement.Icon(
                painter = rightIcon,
                tint = rightIconTint,
                badgePainter = rightIconExtra
            )
        }
    // The call is the same as in the other views, so changes to `ListItem`'s parameter order
    // affect every view here alike.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}

/**
 * Renders a title item with primary value and icon on the left side.
 */
@Composable
fun ItemValuePrimaryIconView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    value: String? = null,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightIconExtra: Painter? = null,
    hasDivider: Boolean = true,
    isHighlighted: Boolean = false,
    isSecondaryText: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    /* Title */
    val content: ContentElement = ContentElement.Default(
        title = title,
        textType = type,
        isSecondaryText
    )
    /* Left primary value */
    val left: LeftElement? = value?.let {
        // The left element depends on `value` and carries the shape and an optional `leftIcon`
        // badge. For example, `value = "5"` with `leftIcon = null` yields a left element with no
        // badge.
        LeftElement.ValuePrimary(
            value = value,
            iconShapeType = iconShape,
            badgePainter = leftIcon,
        )
    }
    /* Right icon */
    val right: RightElement? = rightIcon?.let {
        // The right icon is omitted entirely when `rightIcon` is null.
        RightElement.Icon(
            painter = rightIcon,
            tint = rightIconTint,
            badgePainter = rightIconExtra
        )
    }
    // `title` always reaches `ListItem` through `content`, whatever the optional sides are.
    ListItem(
        content,
        modifier,
        left,
        right,
        hasDivider = hasDivider,
        onClick = onClick
    )
}
