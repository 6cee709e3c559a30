/*
 * Produces a diagonal gradient brush whose start point is driven by an endlessly repeating 0-to-1
 * animation, so each frame shifts a faint white band across the area. The size passed in sets how
 * far the band travels.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

private const val ANIMATION_DURATION = 1250
private const val SHIMMER_LINE_WIDTH = 400
private const val ANGLE = 20.0

/**
 * dx and dy form a vector of length SHIMMER_LINE_WIDTH tilted ANGLE degrees downward, about 376
 * and 137.
 */
private val dx = cos(Math.toRadians(ANGLE)).toFloat() * SHIMMER_LINE_WIDTH
private val dy = sin(Math.toRadians(ANGLE)).toFloat() * SHIMMER_LINE_WIDTH

private const val SPEED_MULTIPLIER = 4

@Composable
internal fun shimmerBrush(
    size: IntSize
): Brush {
    val colors =
        listOf(
            YooTheme.colors.background.actionRipple,
            Color.White.copy(alpha = 0.2f),
            YooTheme.colors.background.actionRipple,
        )

    // The transition is remembered, so recomposition does not restart the sweep.
    val transition = rememberInfiniteTransition()

    // With Restart and linear easing, the band moves at constant speed and jumps back to its start
    // every 1250 ms.
    val translateAnimation =
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec =
            infiniteRepeatable(
                animation =
                tween(
                    durationMillis = ANIMATION_DURATION,
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Restart
            ),
        )

    val width = size.width
    val height = size.height
    // For a 300×100 area the offset is 0.364×100+1200≈1236; with IntSize.Zero it is 0, so startX
    // only moves from -400 to 0.
    val offset = tan(Math.toRadians(ANGLE)).toFloat() * height +
            width * SPEED_MULTIPLIER

    // Starts one line width before the left edge and moves across the whole offset
    val startX = translateAnimation.value * offset -
            (1 - translateAnimation.value) * SHIMMER_LINE_WIDTH

    // At value 0.5 with offset 1236, startX is 618-200=418. Both ends of the gradient use the same
    // ripple colour, so the clamped area outside the band stays flat.
    return Brush.linearGradient(
        colors,
        start = Offset(
            startX,
            0f
        ),
        end = Offset(
            startX + dx,
            0f + dy
        )
    )
}
