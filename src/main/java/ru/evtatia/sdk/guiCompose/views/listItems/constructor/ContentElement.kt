/*
 * Models the text of a list item's central slot as a sealed hierarchy, so a when over it can be
 * exhaustive. The cases are the one-line Default and the Large title with subtitle.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Элементы для центрального поля
 */
sealed class ContentElement {

    /**
     * Declared on the base class, so renderers read the title, text type and HTML flag without
     * casting to a case.
     */
    abstract val title: String
    abstract val textType: TextType
    abstract val htmlTextEnabled: Boolean

    /**
     * Одна строка заголовка
     */
    data class Default(
        override val title: String,
        override val textType: TextType = TextType.PRIMARY,
        val isMultiline: Boolean = false,
        override val htmlTextEnabled: Boolean = false
    ) : ContentElement()

    /**
     * Заголовок и подзаголовок
     */
    data class Large(
        override val title: String,
        val subtitle: String,
        override val textType: TextType = TextType.PRIMARY,
        val isMultiline: Boolean = false,
        override val htmlTextEnabled: Boolean = false
    ) : ContentElement()
}
