package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Типы групп текста
 */
enum class TextType {
    /**
     * Основной текст
     */
    PRIMARY,

    /**
     * Повторяющийся текст
     */
    SECONDARY
}
