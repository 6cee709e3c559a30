/*
 * Selects which pair of theme colours the pager indicator dots use.
 */
package ru.evtatia.sdk.guiCompose.views.pagers

internal enum class PageIndicatorType {
    DEFAULT, INVERSE
}
