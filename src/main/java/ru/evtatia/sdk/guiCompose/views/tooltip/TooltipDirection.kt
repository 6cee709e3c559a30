package ru.evtatia.sdk.guiCompose.views.tooltip

/**
 * Положение стрелки тултипа
 *
 * - Top - вверху тултипа
 * - Bottom - внизу тултипа
 */
enum class TooltipDirection {
    /**
     * Each value selects one of the two triangles TooltipArrowShape draws.
     */
    Top,
    Bottom
}
