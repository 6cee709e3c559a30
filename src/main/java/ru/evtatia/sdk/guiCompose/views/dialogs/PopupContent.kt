/*
 * Models what a popup can show as a closed set of immutable variants: a promo, a plain list and a
 * titled list. Every variant has the same five optional header fields, each defaulting to null,
 * and the list variants add an optional item list.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.ui.graphics.painter.Painter

/**
 * Because the interface is sealed, a when over its variants can be exhaustive without an else
 * branch.
 */
sealed interface PopupContent {
    val image: Painter?
    val title: String?
    val description: String?
    val actionText: String?
    val hideText: String?

    data class PromoContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
    ) : PopupContent

    data class ListContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<ListItem>? = null
    ) : PopupContent

    /**
     * ListItem and TitleListItem do not implement PopupContent, so they are not popup variants
     * themselves; their callbacks take an Int and may be null.
     */
    data class ListItem(
        val value: CharSequence,
        val onClick: ((Int) -> Unit)? = null
    )

    data class TitleListContent(
        override val image: Painter? = null,
        override val title: String? = null,
        override val description: String? = null,
        override val actionText: String? = null,
        override val hideText: String? = null,
        val content: List<TitleListItem>? = null
    ) : PopupContent

    /**
     * Unlike the header image, each entry's image is required, while its subtitle and both
     * callbacks are optional.
     */
    data class TitleListItem(
        val image: Painter,
        val title: CharSequence,
        val onTitleClick: ((Int) -> Unit)? = null,
        val subtitle: CharSequence? = null,
        val onSubtitleClick: ((Int) -> Unit)? = null
    )
}
