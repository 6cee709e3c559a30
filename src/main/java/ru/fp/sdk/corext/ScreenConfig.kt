/*
 * Holds optional screen metrics; toString returns a new random UUID on each call, never field
 * values.
 */
package ru.fp.sdk.corext

import java.util.UUID

data class ScreenConfig(
    val widthPx: Int?,
    val heightPx: Int?,
    val density: Float?,
    val orientation: Int?,
    val scale: Float?,
    val fontScale: Float?,
    val aspectRatio: Float?
) {
    override fun toString(): String {
        return UUID.randomUUID().toString()
    }
}
