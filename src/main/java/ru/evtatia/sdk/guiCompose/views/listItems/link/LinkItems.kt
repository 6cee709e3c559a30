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
 * Список с картинкой. Справа - кликабельная ссылка.
 *
 * @param title       - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText    - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor   - цвет ссылки.
 * @param iconPainter - изображение. Если null, то иконка не отобразится.
 * @param secondaryIconPainter - изображение доп. иконки.
 * @param isEnabled   - флаг enable.
 * @param selected    - флаг выбрана или нет.
 * @param multiline   - разрешить ли перенос текста в несколько строк.
 * @param iconShape   - см. IconShapeType.RECTANGLE.
 * @param onClick     - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemImageLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    iconPainter: Painter? = null,
    secondaryIconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // Each of the two optional slots is built only when its key argument is non-null. onClick is
    // passed as onClickLinkAction even when linkText is null, so dropping the link text removes
    // only the right element and keeps the handler. linkColor is read only when a link is built.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = iconPainter?.let {
            // secondaryIconPainter is attached only to an existing image. Passing it without
            // iconPainter leaves the left slot empty, and the secondary icon is discarded with it.
            LeftElement.Image(
                painter = it,
                iconShapeType = iconShape,
                badgePainter = secondaryIconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с векторной иконкой на цветной заливке. Справа - кликабельная ссылка.
 *
 * @param title       - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText    - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor   - цвет ссылки.
 * @param iconPainter - изображение. Если null, то иконка не отобразится.
 * @param secondaryIconPainter - изображение доп. иконки.
 * @param isEnabled   - флаг enable.
 * @param selected    - флаг выбрана или нет.
 * @param multiline   - разрешить ли перенос текста в несколько строк.
 * @param iconShape   - см. IconShapeType.CIRCLE.
 * @param onClick     - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemVectorFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    iconPainter: Painter? = null,
    secondaryIconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The wiring matches ItemImageLinkView. Only the left element type differs, and iconShape
    // defaults to CIRCLE instead of RECTANGLE.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = iconPainter?.let {
            // iconPainter is passed as vector. A null iconPainter also drops secondaryIconPainter
            // and iconShape, since both are only read inside this block.
            LeftElement.VectorFade(
                painter = it,
                iconShapeType = iconShape,
                badgePainter = secondaryIconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с векторной иконкой. Справа - кликабельная ссылка.
 *
 * @param title         - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText      - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor     - цвет ссылки.
 * @param iconPainter   - изображение. Если null, то иконка не отобразится.
 * @param secondaryIconPainter - изображение доп. иконки.
 * @param isEnabled     - флаг enable.
 * @param selected      - флаг выбрана или нет.
 * @param multiline     - разрешить ли перенос текста в несколько строк.
 * @param iconShape     - см. IconShapeType.CIRCLE.
 * @param onClick       - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemVectorPrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    iconPainter: Painter? = null,
    secondaryIconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The wiring matches ItemVectorFadeLinkView, including the CIRCLE default for iconShape. Only
    // the left element type differs.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = iconPainter?.let {
            // As in the other vector variants, the left slot exists only when iconPainter is
            // non-null. secondaryIconPainter cannot appear on its own.
            LeftElement.VectorPrimary(
                painter = it,
                iconShapeType = iconShape,
                badgePainter = secondaryIconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с кратким значением на цветной заливке. Справа - кликабельная ссылка.
 *
 * @param title           - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText        - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor       - цвет ссылки.
 * @param value           - краткое значение. Если null, то значение не отобразится.
 * @param iconPainter     - дополнительная иконка. Если null, то иконка не отобразится.
 * @param isEnabled       - флаг enable.
 * @param selected        - флаг выбрана или нет.
 * @param multiline       - разрешить ли перенос текста в несколько строк.
 * @param iconShape       - см. IconShapeType.CIRCLE.
 * @param onClick         - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemValuePrimaryLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    iconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Here the left slot is keyed on value, not on iconPainter, so the icon arguments have no
    // effect unless value is set.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = value?.let {
            // With value null, both iconPainter and iconShape are ignored and no left element is
            // built. For example, value = "12" with linkText = null gives a row with the value on
            // the left and nothing on the right. value = null with iconPainter set gives a row
            // with the title only.
            LeftElement.ValuePrimary(
                value = it,
                iconShapeType = iconShape,
                badgePainter = iconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с краткой суммой на цветной заливке. Справа - кликабельная ссылка.
 *
 * @param title           - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText        - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor       - цвет ссылки.
 * @param value           - краткое значение. Если null, то значение не отобразится.
 * @param iconPainter     - дополнительная иконка. Если null, то иконка не отобразится.
 * @param isEnabled       - флаг enable.
 * @param selected        - флаг выбрана или нет.
 * @param multiline       - разрешить ли перенос текста в несколько строк.
 * @param iconShape       - см. IconShapeType.CIRCLE.
 * @param onClick         - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemValueFadeLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    iconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This follows the same rules as ItemValuePrimaryLinkView: value decides whether the left slot
    // exists, and linkText decides whether the right slot exists.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = value?.let {
            // iconPainter only decorates the value. It is never shown without a non-null value.
            LeftElement.ValueFade(
                value = it,
                iconShapeType = iconShape,
                badgePainter = iconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с краткой суммой. Справа - кликабельная ссылка.
 *
 * @param title           - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText        - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor       - цвет ссылки.
 * @param value           - краткое значение. Если null, то значение не отобразится.
 * @param iconPainter     - дополнительная иконка. Если null, то иконка не отобразится.
 * @param isEnabled       - флаг enable.
 * @param selected        - флаг выбрана или нет.
 * @param multiline       - разрешить ли перенос текста в несколько строк.
 * @param onClick         - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemValueLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    value: String? = null,
    iconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // This function takes no iconShape, because LeftElement.Value below is built without a shape
    // argument.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = value?.let {
            // The left slot exists only when value is non-null. iconPainter is dropped together
            // with it when value is null.
            LeftElement.Value(
                value = it,
                badgePainter = iconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с произвольным блоком контента. Справа - кликабельная ссылка.
 *
 * @param title           - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText        - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor       - цвет ссылки.
 * @param customContent   - произвольный контент. Если null, то контент не отобразится.
 * @param iconPainter     - дополнительная иконка. Если null, то иконка не отобразится.
 * @param isEnabled       - флаг enable.
 * @param selected        - флаг выбрана или нет.
 * @param multiline       - разрешить ли перенос текста в несколько строк.
 * @param onClick         - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemCustomLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    customContent: (@Composable () -> Unit)? = null,
    iconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The left slot is keyed on customContent. iconPainter alone never produces a left element.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = customContent?.let {
            // customContent is handed over as the lambda itself and is not invoked here. It runs
            // only if ListItem composes the left slot. A null customContent skips the slot, and
            // iconPainter is discarded with it.
            LeftElement.Custom(
                content = it,
                badgePainter = iconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}

/**
 * Список с векторной иконкой. Справа - кликабельная ссылка.
 *
 * @param title         - текст основной строки списка.
 * @param modifier    - модификатор.
 * @param type        - тип текста основной строки списка.
 * @param linkText      - текст ссылки. Если null, то ссылка не отобразится.
 * @param linkColor     - цвет ссылки.
 * @param iconPainter   - изображение. Если null, то иконка не отобразится.
 * @param tint          - цвет векторной иконки.
 * @param secondaryIconPainter - изображение доп. иконки.
 * @param isEnabled     - флаг enable.
 * @param selected      - флаг выбрана или нет.
 * @param multiline     - разрешить ли перенос текста в несколько строк.
 * @param iconShape     - см. IconShapeType.CIRCLE.
 * @param onClick       - действие по нажатию на ссылку или на весь рядок списка.
 */
@Composable
fun ItemVectorLinkView(
    title: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    linkText: String? = null,
    linkColor: Color = YooTheme.buttonTextLinkColor(),
    iconPainter: Painter? = null,
    tint: Color? = null,
    secondaryIconPainter: Painter? = null,
    isEnabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // This is the only variant that takes tint. Apart from that, it keeps the same rules:
    // iconPainter gates the left slot and linkText gates the right one.
    ListItem(
        content = ContentElement.Default(title = title, textType = type, isMultiline = multiline),
        modifier = modifier,
        leftElement = iconPainter?.let {
            // tint is forwarded as is, including null. This function picks no fallback color, so
            // what a null tint means is decided by LeftElement.Vector.
            LeftElement.Vector(
                painter = it,
                iconShapeType = iconShape,
                painterColor = tint,
                badgePainter = secondaryIconPainter
            )
        },
        rightElement = linkText?.let { RightElement.Link(text = it, color = linkColor) },
        isEnabled = isEnabled,
        onClick = onClick
    )
}
