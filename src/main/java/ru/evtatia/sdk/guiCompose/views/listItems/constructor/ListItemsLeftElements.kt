/*
 * Draws the leading element of a list item by matching the LeftElement subtype to an icon
 * composable. The enabled flag is passed to every icon view except Custom, whose content lambda is
 * called with no arguments. The shape type goes to every case except Value and Custom. isFaded is
 * used only by the Vector case.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

@Composable
fun LeftElement.View(
    isEnabled: Boolean = true,
    isFaded: Boolean = false,
) {
    // For Vector, isFaded becomes showSurface. The Fade and Primary variants are separate views
    // and receive no color or surface argument here.
    when (this) {
        is LeftElement.Vector -> IconVectorView(
            painter = painter,
            color = painterColor
                ?: YooTheme.colors.theme.icon.symbolDefault,
            enabled = isEnabled,
            shapeType = iconShapeType,
            showSurface = isFaded,
        )

        is LeftElement.VectorFade -> IconVectorFadeView(
            painter = painter,
            enabled = isEnabled,
            shapeType = iconShapeType
        )

        is LeftElement.VectorPrimary -> IconVectorPrimaryView(
            painter = painter,
            enabled = isEnabled,
            shapeType = iconShapeType
        )

        is LeftElement.Image -> IconImageView(
            painter = painter,
            enabled = isEnabled,
            shapeType = iconShapeType
        )

        is LeftElement.Value -> IconValueView(
            text = value,
            enabled = isEnabled,
        )

        is LeftElement.ValueFade -> IconValueFadeView(
            text = value,
            enabled = isEnabled,
            shapeType = iconShapeType
        )

        is LeftElement.ValuePrimary -> IconValuePrimaryView(
            text = value,
            enabled = isEnabled,
            shapeType = iconShapeType
        )

        is LeftElement.Custom -> content()
    }
}
