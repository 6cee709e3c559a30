package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Всё содержимое элемента списка для [ListItem]
 */
data class ListItemContent(
    val contentElement: ContentElement,
    val leftElement: LeftElement? = null,
    val rightElement: RightElement? = null,
    val enabled: Boolean = true,
    val hasDivider: Boolean = false,
    val onClick: (() -> Unit)? = null
)
