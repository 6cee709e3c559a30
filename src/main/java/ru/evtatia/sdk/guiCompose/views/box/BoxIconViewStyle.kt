/*
 * Maps each tile style to its theme colours. Tint pairs the tint background with inverse text, and
 * Inverse pairs the card tint background with primary text.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

public enum class BoxIconViewStyle {
    Tint,
    Inverse;

    @Composable
    internal fun getBackgroundColor(): Color = when (this) {
        Tint -> YooTheme.colors.theme.tint
        Inverse -> YooTheme.colors.theme.tintCard
    }

    @Composable
    internal fun getTextColor(): Color = when (this) {
        Tint -> YooTheme.colors.type.inverse
        Inverse -> YooTheme.colors.type.primary
    }
}
