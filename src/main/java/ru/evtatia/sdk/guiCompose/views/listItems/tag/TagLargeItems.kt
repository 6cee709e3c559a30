/*
 * Builds a family of large list-tile composables on top of the shared ListItem constructor. The
 * functions differ mainly in what they place in the left slot. Each one maps its flat parameters
 * onto descriptor objects: a ContentElement.Large holding the title, subtitle, subtitle style and
 * title size, an optional LeftElement variant and an optional RightElement.Tag. It then passes
 * these, with the modifier, a divider flag and the click handler, to ListItem in a single call. No
 * state is shared and no call order is required, so callers remove a slot simply by leaving its
 * source argument null.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Cписок-плитка (крупная) с value-слотом, title/subtitle и тегом.
 *
 * @param title Основной заголовок.
 * @param subtitle Подзаголовок.
 * @param value Значение слева.
 * @param iconPainter Опциональная иконка к значению слева.
 */
@Composable
fun ItemValueTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    value: String? = null,
    iconPainter: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The left slot is built only when value is non-null, so an iconPainter given without a value
    // is dropped along with it. The tag is built only when tagTitle is non-null, and because only
    // null is checked, an empty title still produces a tag. The divider flag comes from
    // showBottomDivider, which defaults to false. Example: value "10" and tagTitle null give a
    // value on the left and an empty right side.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.Value(value, iconPainter) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с value-слотом (ValuePrimary), title/subtitle и тегом.
 */
@Composable
fun ItemValuePrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    value: String? = null,
    iconPainter: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This uses the same slot rules as the plain value tile, but the left descriptor is
    // ValuePrimary and also carries corner, so the caller picks the shape around the value. Left
    // unset, corner is IconShapeType.CIRCLE. The arguments go in positionally as value, corner,
    // iconPainter, so reordering them here would silently swap meanings if the descriptor's
    // parameter types allowed it.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.ValuePrimary(value, corner, iconPainter) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с value-слотом (ValueFade), title/subtitle и тегом.
 */
@Composable
fun ItemValueFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    value: String? = null,
    iconPainter: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This matches the ValuePrimary tile exactly except that the left descriptor is ValueFade.
    // Switching between the two styles therefore changes only which LeftElement subtype ListItem
    // receives, while the shape, icon and tag handling stay the same.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (value != null) LeftElement.ValueFade(value, corner, iconPainter) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с иконкой, title/subtitle и тегом.
 */
@Composable
fun ItemVectorTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    // left vector
    vectorPainter: Painter? = null,
    vectorTint: Color? = null,
    vectorBadge: Painter? = null,
    // dividers and interactions
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    // shape
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // Named arguments map the caller's vector-prefixed parameters onto the descriptor's painter,
    // painterColor and badgePainter fields. This is the only vector tile in this file that
    // forwards a tint, and a null vectorTint is passed through unchanged. A vectorBadge without
    // vectorPainter is dropped, because the whole left descriptor depends on vectorPainter being
    // non-null. Example: a painter with the default corner gives a circular icon with no tint and
    // no badge.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (vectorPainter != null) LeftElement.Vector(
            painter = vectorPainter,
            iconShapeType = corner,
            painterColor = vectorTint,
            badgePainter = vectorBadge
        ) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(
            tagTitle,
            tagEnabled,
            tagButtonType
        ) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (обратная) с иконкой, title/subtitle и тегом.
 */
@Composable
fun ItemVectorTagLargeInverseView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    // left vector
    vectorPainter: Painter? = null,
    vectorBadge: Painter? = null,
    // dividers and interactions
    showDivider: Boolean = false,
    // tag
    tagButtonType: TagButtonType = TagButtonType.INVERSE,
    isLargeTitle: Boolean = false,
    slotContent: (@Composable () -> Unit)? = null,
    // shape
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    // Padding is added after the caller's modifier on the start, top and end sides only, so the
    // caller's own padding stays outside it and the bottom edge gets none. The tag is always
    // enabled, and showDivider controls the divider. The icon gets no tint here.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier.padding(
            start = YooTheme.dimens.spaceM,
            top = YooTheme.dimens.spaceM,
            end = YooTheme.dimens.spaceM
        ),
        leftElement = if (vectorPainter != null) LeftElement.Vector(
            painter = vectorPainter,
            iconShapeType = corner,
            badgePainter = vectorBadge
        ) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(
            tagTitle,
            true,
            tagButtonType
        ) else null,
        hasDivider = showDivider,
        isInverse = true,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с иконкой (VectorPrimary), title/subtitle и тегом.
 */
@Composable
fun ItemVectorPrimaryTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    vectorPainter: Painter? = null,
    vectorBadge: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The left descriptor is VectorPrimary, built from painter, shape and badge only. This
    // function has no tint parameter, so any coloring of the icon is left to the descriptor
    // itself. The tag and divider follow the same null and flag rules as the other tiles, and
    // tagEnabled is forwarded as given.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (vectorPainter != null) LeftElement.VectorPrimary(
            painter = vectorPainter,
            iconShapeType = corner,
            badgePainter = vectorBadge
        ) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с иконкой (VectorFade), title/subtitle и тегом.
 */
@Composable
fun ItemVectorFadeTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    vectorPainter: Painter? = null,
    vectorBadge: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    corner: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is identical to the VectorPrimary tile except that the left descriptor is VectorFade.
    // As there, no tint is accepted, the badge is dropped when vectorPainter is null, and corner
    // defaults to IconShapeType.CIRCLE.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (vectorPainter != null) LeftElement.VectorFade(
            painter = vectorPainter,
            iconShapeType = corner,
            badgePainter = vectorBadge
        ) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с изображением, title/subtitle и тегом.
 */
@Composable
fun ItemImageTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    // left image
    imagePainter: Painter? = null,
    imageBadge: Painter? = null,
    // dividers and interactions
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    corner: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // The image tile differs from the icon tiles in its default shape: corner is
    // IconShapeType.RECTANGLE here, while the other shaped tiles default to CIRCLE. An imageBadge
    // is shown only together with a non-null imagePainter. Example: an imagePainter with no other
    // arguments gives a rectangular image, no badge, no tag and no divider request.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (imagePainter != null) LeftElement.Image(
            painter = imagePainter,
            iconShapeType = corner,
            badgePainter = imageBadge
        ) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}

/**
 * Cписок-плитка (крупная) с произвольным composable слева и тегом.
 */
@Composable
fun ItemCustomTagLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    subtitleType: TextType = TextType.PRIMARY,
    tagTitle: String? = null,
    tagEnabled: Boolean = true,
    customContent: (@Composable () -> Unit)? = null,
    badgePainter: Painter? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    isLargeTitle: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The caller's composable lambda is wrapped unchanged into LeftElement.Custom together with an
    // optional badge, so the caller controls whatever is drawn in the left slot. This tile takes
    // no corner parameter, so any shape has to come from the lambda itself. If customContent is
    // null, the badge is discarded too and the left slot stays empty.
    ListItem(
        content = ContentElement.Large(title, subtitle, subtitleType, isLargeTitle),
        modifier = modifier,
        leftElement = if (customContent != null) LeftElement.Custom(customContent, badgePainter) else null,
        rightElement = if (tagTitle != null) RightElement.Tag(tagTitle, tagEnabled, tagButtonType) else null,
        hasDivider = showBottomDivider,
        onClick = onClick
    )
}
