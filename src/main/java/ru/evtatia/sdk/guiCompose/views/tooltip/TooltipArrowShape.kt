/*
 * Builds a triangular outline that fills the whole given size, with the orientation taken from the
 * TooltipDirection passed in; layout direction and density do not affect the shape.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Форма стрелки тултипа (треугольник)
 *
 * @property direction Направление стрелки (вверх или вниз)
 */
class TooltipArrowShape(private val direction: TooltipDirection) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(Path().apply {
            when (direction) {
                // With no moveTo, the path starts at (0, 0), so the base runs along the top edge
                // and the apex sits at the bottom centre; a 20×10 size gives (0,0), (10,10),
                // (20,0).
                TooltipDirection.Top -> {
                    lineTo(size.width / 2, size.height)
                    lineTo(size.width, 0F)
                    lineTo(0F, 0F)
                }
                // This mirrors Top: the base runs along the bottom edge and the apex sits at the
                // top centre, so 20×10 gives (0,10), (10,0), (20,10).
                TooltipDirection.Bottom -> {
                    moveTo(0F, size.height)
                    lineTo(size.width / 2, 0F)
                    lineTo(size.width, size.height)
                    lineTo(0F, size.height)
                }
            }
        })
    }
}
