/*
 * Models the leading element of a list item as a closed set of variants: painter-based images and
 * vectors, text values, or arbitrary composable content. Because the hierarchy is sealed, a `when`
 * over it can be exhaustive without an else branch, and adding a variant forces each such `when`
 * to handle it.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

sealed class LeftElement {

  /**
   * Every variant overrides this and defaults it to null, so a badge is set only when passed
   * explicitly.
   */
  abstract val badgePainter: Painter?

  data class Image(val painter: Painter,
                   val iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
                   override val badgePainter: Painter? = null) : LeftElement()

  /**
   * Value is the only text variant without an iconShapeType.
   */
  data class Value(val value: String,
                   override val badgePainter: Painter? = null) : LeftElement()

  /**
   * Defaults to CIRCLE, like every shaped variant except Image, which defaults to RECTANGLE.
   */
  data class ValuePrimary(val value: String,
                          val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
                          override val badgePainter: Painter? = null) : LeftElement()

  data class ValueFade(val value: String,
                       val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
                       override val badgePainter: Painter? = null) : LeftElement()

  /**
   * Only Vector takes painterColor, defaulting to null.
   */
  data class Vector(val painter: Painter,
                    val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
                    val painterColor: Color? = null,
                    override val badgePainter: Painter? = null) : LeftElement()

  data class VectorPrimary(val painter: Painter,
                           val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
                           override val badgePainter: Painter? = null) : LeftElement()

  data class VectorFade(val painter: Painter,
                        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
                        override val badgePainter: Painter? = null) : LeftElement()

  /**
   * Data-class equality here depends on the lambda's own equals, so two Custom values may differ
   * despite identical content.
   */
  data class Custom(val content: @Composable () -> Unit,
                    override val badgePainter: Painter? = null) : LeftElement()
}
