/*
 * Resolves each plain chip style to its background and text colors, enabled and disabled, from
 * YooTheme. The getters are @Composable and read the theme in effect where they are called. Every
 * getter is an exhaustive when over the five constants, so adding one breaks compilation until
 * each getter covers it.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

enum class ChipViewStyle {
    Tint,
    FadeTint,
    Alert,
    Success,
    Inverse;

    internal val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.theme.tint
                FadeTint -> YooTheme.colors.theme.tintGhost
                Alert -> YooTheme.colors.background.alert
                Success -> YooTheme.colors.background.success
                Inverse -> YooTheme.colors.background.card
            }
        }

    internal val disabledBackgroundColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.background.actionRipple
                FadeTint -> YooTheme.colors.background.actionRipple
                Alert -> YooTheme.colors.background.actionRipple
                Success -> YooTheme.colors.background.actionRipple
                // Inverse alone differs among the disabled colors: it takes the inverse ripple
                // here and ghostInverse for text, while the other four share actionRipple and
                // disable.
                Inverse -> YooTheme.colors.background.actionRippleInverse
            }
        }

    internal val textColor: Color
        @Composable
        get() {
            return when (this) {
                // Tint, Alert and Success put inverse text on their filled backgrounds, while
                // FadeTint and Inverse use the tint color instead.
                Tint -> YooTheme.colors.type.inverse
                FadeTint -> YooTheme.colors.theme.tint
                Alert -> YooTheme.colors.type.inverse
                Success -> YooTheme.colors.type.inverse
                Inverse -> YooTheme.colors.theme.tint
            }
        }

    internal val disabledTextColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.type.disable
                FadeTint -> YooTheme.colors.type.disable
                Alert -> YooTheme.colors.type.disable
                Success -> YooTheme.colors.type.disable
                Inverse -> YooTheme.colors.type.ghostInverse
            }
        }
}
