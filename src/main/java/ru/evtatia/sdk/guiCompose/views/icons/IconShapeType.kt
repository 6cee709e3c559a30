/*
 * Enumerates icon outlines and maps each one to a Compose Shape.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The outline an icon view clips its content to.
 */
enum class IconShapeType {
    CIRCLE,
    RECTANGLE;

    /**
     * Composable because the rectangle's corner radius is read from YooTheme.dimens; the circle
     * needs no theme value.
     */
    @Composable
    fun toComposeShape(): Shape = when (this) {
        CIRCLE -> CircleShape
        RECTANGLE -> RoundedCornerShape(YooTheme.dimens.radiusM)
    }
}
