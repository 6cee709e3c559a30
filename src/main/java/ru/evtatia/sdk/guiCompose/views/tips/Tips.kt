/*
 * Draws rounded, optionally shadowed tip banners in Compose: a message of up to two lines, with an
 * optional leading icon and, in one layout, an optional trailing icon. Tip and TipDoubleImage do
 * all the layout, clipping, click and ripple work. Every other function is a thin wrapper that
 * picks the background, message colors, ripple type and icon composable for one visual style, then
 * delegates. Each wrapper builds its icon lambda only when it gets a painter or value, so a null
 * input removes both the icon and its spacer. The single enabled flag controls clickability,
 * message color and the icons together.
 */
package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.auth.api.account.model.buttonTextLinkColor
import ru.evtatia.sdk.auth.api.account.model.typeDisableColor
import ru.evtatia.sdk.auth.api.account.model.typeInverseColor
import ru.evtatia.sdk.auth.api.account.model.typePrimaryColor
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorAlertFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

/**
 * Single-icon tip layout that every wrapper except TipMarketingDoubleImageView uses. Modifier
 * order matters here. The caller's modifier comes first, so it wraps the whole banner. The outer
 * padding comes before shadow and clip, so the visible card is inset by spaceM on each side. Clip
 * comes before background and clickable, so the fill and the ripple stay inside the rounded shape.
 * The second padding comes after clickable, so the padded edge of the card still reacts to taps.
 * When enabled is false the row ignores taps and the message switches to messageDisableColor.
 */
@Composable
fun Tip(
    message: String,
    modifier: Modifier,
    leftElement: (@Composable () -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit,
) {
    // The ripple() indication below is created inside this RippleTheme(type) scope, so the
    // wrappers pick the ripple look by passing Colored or Inverse.
    RippleTheme(type) {
        // The same RoundedCornerShape radius is given to both shadow and clip so the shadow
        // outline matches the clipped card. With withShadow false the elevation is 0.dp but the
        // corners are still clipped.
        Row(
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.tipHeight)
                .shadow(
                    if (withShadow) YooTheme.dimens.elevationDefault else 0.dp,
                    RoundedCornerShape(YooTheme.dimens.radiusTip)
                )
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .background(
                    backgroundColor
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no left element, both the icon and its spacer are skipped, so the message
            // starts right at the inner padding.
            if (leftElement != null) {
                leftElement()
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
            }
            // Here the text has no weight, so it is measured at its own width inside the
            // fixed-height row. Longer messages wrap to at most two lines and then end with an
            // ellipsis.
            Text(
                message,
                modifier = Modifier.testTag("Tip.message"),
                color = if (enabled) messageColor else messageDisableColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Two-icon variant of Tip, with the same card modifiers and disabled coloring. The message is
 * weighted so it fills the space between the icons, and the right icon can have its own tap
 * handler, separate from the row's onClick. Only TipMarketingDoubleImageView calls it.
 */
@Composable
fun TipDoubleImage(
    message: String,
    modifier: Modifier,
    leftElement: (@Composable () -> Unit)?,
    rightElement: (@Composable () -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit,
    onRightElementClick: (() -> Unit)?
) {
    RippleTheme(type = type) {
        Row (
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.tipHeight)
                .shadow(
                    if (withShadow) YooTheme.dimens.elevationDefault else 0.dp,
                    RoundedCornerShape(YooTheme.dimens.radiusTip)
                )
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .background(backgroundColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As in Tip, a null left element drops both the icon and its trailing spacer.
            if (leftElement != null) {
                leftElement()
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
            }
            // weight(1f) gives the message all the width left after the left element, spacers and
            // right element are measured. The right icon therefore stays pinned at the end, and a
            // long message ellipsizes instead of pushing that icon out of the row.
            Text(
                message,
                modifier = Modifier
                    .testTag("Tip.message")
                    .weight(1f),
                color = if (enabled) messageColor else messageDisableColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = YooTheme.typography.bodyMedium,
            )
            // The spacer is added only together with the right element, so a tip without one has
            // no gap after the message.
            if (rightElement != null) {
                Spacer(modifier = Modifier.width(YooTheme.dimens.spaceM))
                // The right element is clickable only when a handler is given
                Box(
                    modifier = if (onRightElementClick != null) {
                        // This clickable sits inside the row's clickable, so a tap on the right
                        // icon is handled here rather than by the row's onClick. indication = null
                        // means the icon shows no ripple of its own. It shares the enabled flag,
                        // so disabling the tip disables this handler too.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            onClick = onRightElementClick,
                        )
                    } else {
                        // With no handler the box is a plain container, and a tap on it reaches
                        // the row's onClick like any other part of the card.
                        Modifier
                    },
                    contentAlignment = Alignment.Center,
                ) {
                    // The box only centers the element, and its clickable, when present, covers
                    // exactly the element's size.
                    rightElement()
                }
            }
        }
    }
}

/**
 * Light card style: card background with the primary and disabled text colors. It draws an image
 * icon and, unlike the other single-icon wrappers, defaults its shape to RECTANGLE rather than
 * CIRCLE. A null painter gives a text-only tip.
 */
@Composable
fun TipImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: () -> Unit = {}
) {
    // type is passed explicitly here even though Colored is already Tip's default.
    Tip(
        message = message,
        modifier = modifier,
        leftElement = if (painter != null) {
            { IconImageView(painter, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        type = RippleType.Colored,
        onClick = onClick
    )
}

/**
 * Marketing style with icons on both sides: link-colored background, inverse message color and the
 * Inverse ripple. onRightClick defaults to an empty lambda rather than null. So whenever
 * rightPainter is given, TipDoubleImage wraps the right icon in its own clickable, and by default
 * a tap on that icon does nothing instead of reaching onClick.
 */
@Composable
fun TipMarketingDoubleImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
    leftIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    rightIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onRightClick: () -> Unit = {},
) {
    // Each icon lambda is built only for a non-null painter. For example, painter = null with
    // rightPainter set gives a message followed by a single right icon.
    TipDoubleImage(
        message = message,
        leftElement = if (painter != null) {
            { IconVectorFadeInverseView(painter, enabled = enabled, shapeType = leftIconShapeType) }
        } else null,
        rightElement = if (rightPainter != null) {
            { IconVectorFadeView(rightPainter, enabled = enabled, shapeType = rightIconShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.buttonTextLinkColor(),
        messageColor = YooTheme.typeInverseColor(),
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        type = RippleType.Inverse,
        onClick = onClick,
        onRightElementClick = onRightClick,
        modifier = modifier
    )
}

/**
 * Single-icon version of the marketing style: the same link-colored background, inverse message
 * color and Inverse ripple as TipMarketingDoubleImageView, with only a left icon.
 */
@Composable
fun TipMarketingView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    // When enabled is false, the message takes the actionRippleInverse background color as its
    // text color instead of a type color.
    Tip(
        message = message,
        leftElement = if (painter != null) {
            { IconVectorFadeInverseView(painter, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.buttonTextLinkColor(),
        messageColor = YooTheme.typeInverseColor(),
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        type = RippleType.Inverse,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Card-style tip whose left element is a value string drawn by IconValueFadeView, not a painter.
 * type is omitted, so Tip's default Colored ripple applies. A null value leaves only the message.
 */
@Composable
fun TipValueFadeView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (value != null) {
            { IconValueFadeView(value, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Same as TipValueFadeView except the value is drawn by IconValuePrimaryView.
 */
@Composable
fun TipValuePrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        modifier = modifier,
        leftElement = if (value != null) {
            { IconValuePrimaryView(value, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick
    )
}

/**
 * Card-style value tip with no shape parameter. IconValueView gets only the value and the enabled
 * flag, so its shape is whatever that view uses by default.
 */
@Composable
fun TipValueView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (value != null) {
            { IconValueView(value, enabled = enabled) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Card-style tip with a painter icon drawn by IconVectorAlertFadeView, using the Colored ripple by
 * default and a circular icon shape.
 */
@Composable
fun TipVectorAlertFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (painter != null) {
            { IconVectorAlertFadeView(painter, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Dark variant: cardInverse background, inverse message color and the Inverse ripple, with the
 * same icon view the marketing tips use. It differs from TipMarketingView only in its background
 * color.
 */
@Composable
fun TipVectorFadeInverseView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    // The disabled message color is the same actionRippleInverse value the marketing wrappers use.
    Tip(
        message = message,
        leftElement = if (painter != null) {
            { IconVectorFadeInverseView(painter, enabled = enabled, shapeType = leftIconShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.cardInverse,
        messageColor = YooTheme.typeInverseColor(),
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        type = RippleType.Inverse,
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Card-style tip whose painter icon is drawn by IconVectorFadeView. It uses the same colors as the
 * other card wrappers and the default Colored ripple.
 */
@Composable
fun TipVectorFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (painter != null) {
            {
                IconVectorFadeView(
                    painter,
                    enabled = enabled,
                    shapeType = leftElementShapeType
                )
            }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Card-style tip whose painter icon is drawn by IconVectorPrimaryView. It uses the same card
 * colors and default Colored ripple as TipVectorFadeView, and only the icon view differs.
 */
@Composable
fun TipVectorPrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (painter != null) {
            {
                IconVectorPrimaryView(
                    painter,
                    enabled = enabled,
                    shapeType = leftElementShapeType
                )
            }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Card-style tip whose painter icon is drawn by IconVectorView. Like the other vector wrappers, it
 * passes enabled to the icon so the icon and message change state together.
 */
@Composable
fun TipVectorView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    Tip(
        message = message,
        leftElement = if (painter != null) {
            { IconVectorView(painter, enabled = enabled, shapeType = leftElementShapeType) }
        } else null,
        withShadow = withShadow,
        enabled = enabled,
        backgroundColor = YooTheme.colors.background.card,
        messageColor = YooTheme.typePrimaryColor(),
        messageDisableColor = YooTheme.typeDisableColor(),
        onClick = onClick,
        modifier = modifier
    )
}
