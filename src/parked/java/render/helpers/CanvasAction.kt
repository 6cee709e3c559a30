/*
 * Bundles a kind code, two integer offsets and a target so that one function object can either
 * place an ImageSize on a CanvasPainter or add a text selection outline to a GraphicsTarget. Kinds
 * 0 to 3 call CanvasPainter placement with negated, centered, relative or plain offsets. Any other
 * kind treats the argument as a TextLayout and the two offsets as selection bounds.
 */
package render.helpers

import android.graphics.Matrix
import android.graphics.Path
import geometry.PopupDialogItemScope
import graphics.GraphicsTarget
import layout.CanvasPainter
import layout.ImageSize
import math.MathUtils
import modifiers.ModifierClipBackground
import text.TextLayout

class CanvasAction private constructor(
    @JvmField val kind: Int,
    @JvmField val startOffset: Int,
    @JvmField val target: Any?,
    @JvmField val endOffset: Int,
) : (Any?) -> Unit {

    /**
     * Fixes kind to 1, so startOffset and endOffset act as the width and height of the box the
     * size is centered in.
     */
    constructor(startOffset: Int, size: ImageSize, endOffset: Int) : this(1, startOffset, size, endOffset)

    constructor(target: Any?, startOffset: Int, endOffset: Int, kind: Int) : this(kind, startOffset, target, endOffset)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> CanvasPainter.place(p1 as CanvasPainter, target as ImageSize, -startOffset, -endOffset)
            1 -> {
                val painter = p1 as CanvasPainter
                val size = target as ImageSize
                // Centering example: startOffset 100 and a width of 40 give x = round(60 / 2.0f) =
                // 30, and a size larger than the box gives a negative offset.
                CanvasPainter.place(
                    painter,
                    size,
                    MathUtils.round((startOffset - size.width) / 2.0f),
                    MathUtils.round((endOffset - size.height) / 2.0f),
                )
            }
            2 -> CanvasPainter.placeRelative(p1 as CanvasPainter, target as ImageSize, startOffset, endOffset)
            3 -> CanvasPainter.place(p1 as CanvasPainter, target as ImageSize, startOffset, endOffset)
            else -> {
                val layout = p1 as TextLayout
                val info = layout.paragraph
                val start = layout.toLocalOffset(startOffset)
                val end = layout.toLocalOffset(endOffset)
                val length = info.text.length
                // Both offsets are first mapped to paragraph-local positions, so this check
                // applies to the paragraph's own text length; an inverted or out-of-text range is
                // rejected before any path is built.
                if (start < 0 || start > end || end > length) {
                    throw IllegalArgumentException(
                        "start($start) or end($end) is out of range [0..$length], or start > end!"
                    )
                }
                val path = Path()
                val painter = info.painter
                painter.layout.getSelectionPath(start, end, path)
                val topInset = painter.topPadding
                // Shifts the outline down by the painter's top padding; an empty path is left
                // untouched.
                if (topInset != 0 && !path.isEmpty) {
                    path.offset(0f, topInset.toFloat())
                }
                // Moves the path down by layout.top so that a paragraph-relative outline sits at
                // the layout's vertical position before it is merged into the target path.
                val textPosition = ModifierClipBackground.offsetOf(0.0f, layout.top)
                val matrix = Matrix()
                matrix.setTranslate(PopupDialogItemScope.x(textPosition), PopupDialogItemScope.y(textPosition))
                path.transform(matrix)
                val graphicsTarget = target as GraphicsTarget
                graphicsTarget.internalPath.addPath(path, PopupDialogItemScope.x(0L), PopupDialogItemScope.y(0L))
            }
        }
    }
}
