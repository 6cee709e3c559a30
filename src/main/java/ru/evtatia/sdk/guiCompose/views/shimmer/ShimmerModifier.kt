/*
 * Adds an animated shimmer background to any modifier: the composed block remembers the measured
 * size, passes it to shimmerBrush and paints the resulting brush inside shape.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

public fun Modifier.shimmerBackground(
    shape: Shape = RectangleShape,
): Modifier = composed {
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val brush = shimmerBrush(
        size = size
    )
    // The first frame uses IntSize.Zero; onSizeChanged then stores the real size, which recomposes
    // the brush with the full travel distance.
    onSizeChanged {
        size = it
    }.background(
        brush = brush,
        shape = shape
    )
}
