/*
 * Chooses which colour scheme, and for STROKE a border, TagButton uses.
 */
package ru.evtatia.sdk.guiCompose.views.tags

enum class TagButtonType {
    NORMAL,
    FADE,
    STROKE,
    INVERSE
}
