package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Элементы для правого поля
 */
sealed class RightElement {

    /**
     * Иконка с бейджем
     * @property painter Иконка
     * @property tint Цвет иконки
     * @property badgePainter Иконка для бейджа
     */
    data class Icon(
        val painter: Painter,
        val tint: Color? = null,
        val badgePainter: Painter? = null,
    ) : RightElement()

    /**
     * Стрелка
     */
    data object Action : RightElement()

    /**
     * Детализированное состояние
     * @property text Текст
     * @property color Цвет текста
     * @property subvalue Дополнительный текст которые следует за [text]
     */
    data class Detail(
        val text: String,
        val color: Color? = null,
        val subvalue: String? = null
    ) : RightElement()

    /**
     * Состояние предпочтительное
     */
    data object Bonus : RightElement()

    /**
     * Принцип работы подобен стрелке
     * @property text Текст
     * @property color Цвет текста
     */
    data class Link(
        val text: String,
        val color: Color? = null,
    ) : RightElement()

    /**
     * Тег кнопки
     * @property value текст
     * @property enabled выключен или включен
     * @property tagButtonType тип кнопки см. [TagButtonType]
     */
    data class Tag(
        val value: String,
        val enabled: Boolean = true,
        val tagButtonType: TagButtonType = TagButtonType.NORMAL
    ) : RightElement()
}
