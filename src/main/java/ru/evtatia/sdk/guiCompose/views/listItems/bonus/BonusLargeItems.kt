/*
 * Eight composables each build one list row with a large title and subtitle block, then hand it to
 * ListItem. Each maps its own nullable left-side source (image, vector, value text or custom
 * composable) to a matching LeftElement variant, or to null when that source is absent. Every
 * variant packs title, subtitle, titleType and showBonusPrefix into ContentElement.Large. It maps
 * showBonus to RightElement.Bonus or null. It passes modifier, showEndDivider and onClick through
 * unchanged. No state is kept between calls, so the functions can be used independently and in any
 * order.
 */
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
 * Builds a row whose left slot shows image. badge and badgeIconShapeType reach the row only inside
 * LeftElement.Image, so both are dropped when image is null. Its shape default is RECTANGLE, while
 * the other shaped variants default to CIRCLE.
 */
@Composable
fun ItemImageBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    image: Painter? = null,
    badge: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    badgeIconShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // Only a null check picks the slot. image null gives leftElement null, so ListItem gets no
    // left content at all instead of an empty placeholder.
    val leftElement = when (image) {
        null -> null
        else -> LeftElement.Image(
            image, badgeIconShapeType, badge
        )
    }

    // modifier, hasDivider and onClick pass through as given, so how a null onClick is handled is
    // up to ListItem.
    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            // true attaches the shared RightElement.Bonus object and false leaves the right slot
            // empty. For example, showBonus = false with image = null gives a row with text only.
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Like the image variant, but builds LeftElement.Vector, the only variant here that also forwards
 * vectorColor. A null vectorColor is passed on as is.
 */
@Composable
fun ItemVectorBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    vectorColor: Color? = null,
    badge: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The left slot needs a non-null vector. vectorColor and badge without a vector produce no
    // left element.
    val leftElement = when (vector) {
        null -> null
        else -> LeftElement.Vector(
            vector, shapeType, vectorColor, badge
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Takes the left slot from valueText, with valueInfo as its companion painter. No shape argument
 * reaches LeftElement.Value.
 */
@Composable
fun ItemValueBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    valueText: String? = null,
    valueInfo: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Only null removes the slot. An empty valueText is not null, so it still builds a
    // LeftElement.Value.
    val leftElement = when (valueText) {
        null -> null
        else -> LeftElement.Value(
            valueText, valueInfo
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Wired the same way as ItemValueBonusLargeView, but builds LeftElement.ValuePrimary and also
 * forwards shapeType, which defaults to CIRCLE.
 */
@Composable
fun ItemValuePrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    valueText: String? = null,
    valueInfo: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // A valueInfo given without valueText is discarded, because the painter is passed only inside
    // the ValuePrimary built here.
    val leftElement = when (valueText) {
        null -> null
        else -> LeftElement.ValuePrimary(
            valueText, shapeType, valueInfo
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Differs from the primary value variant only in building LeftElement.ValueFade. The arguments
 * keep the same order: valueText, shapeType, valueInfo.
 */
@Composable
fun ItemValueFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    valueText: String? = null,
    valueInfo: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val leftElement = when (valueText) {
        null -> null
        else -> LeftElement.ValueFade(
            valueText, shapeType, valueInfo
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Vector variant that builds LeftElement.VectorFade. It has no vectorColor parameter, so only
 * vector, shapeType and badge reach the left element.
 */
@Composable
fun ItemVectorFadeBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    badge: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    val leftElement = when (vector) {
        null -> null
        else -> LeftElement.VectorFade(
            vector, shapeType, badge
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Mirrors ItemVectorFadeBonusLargeView, with LeftElement.VectorPrimary in place of VectorFade.
 */
@Composable
fun ItemVectorPrimaryBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    badge: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // A null vector gives no left element, so the badge is dropped along with it.
    val leftElement = when (vector) {
        null -> null
        else -> LeftElement.VectorPrimary(
            vector, shapeType, badge
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}

/**
 * Lets the left slot host caller-supplied composable content. customView is stored in
 * LeftElement.Custom together with badge and is not invoked in this function.
 */
@Composable
fun ItemCustomBonusLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleType: TextType = TextType.PRIMARY,
    customView: (@Composable () -> Unit)? = null,
    badge: Painter? = null,
    showBonus: Boolean = true,
    showForwardIcon: Boolean = true,
    showEndDivider: Boolean = false,
    showBonusPrefix: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // A null customView yields no left element. A non-null lambda that emits nothing still creates
    // a LeftElement.Custom.
    val leftElement = when (customView) {
        null -> null
        else -> LeftElement.Custom(
            customView, badge
        )
    }

    ListItem(
        content = ContentElement.Large(
            title, subtitle, titleType, showBonusPrefix
        ),
        modifier = modifier,
        leftElement = leftElement,
        rightElement = when (showBonus) {
            // Uses the same bonus mapping as every other variant, turning the Boolean into
            // RightElement.Bonus or null.
            true -> RightElement.Bonus
            false -> null
        },
        hasDivider = showEndDivider,
        onClick = onClick
    )
}
