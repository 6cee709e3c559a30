/*
 * Maps each large icon chip style to the colors its chip is drawn with, reading each color from
 * YooTheme when a getter is called. Each getter is @Composable, so it can only be read inside a
 * composition, and it returns the colors of whichever theme is active there. Each getter is an
 * exhaustive when over the four constants, so a new constant will not compile until every getter
 * gives it a color.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

enum class ChipIconLargeViewStyle {
    Tint,
    FadeTint,
    InverseTint,
    InverseDark;

    internal val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.theme.tint
                FadeTint -> YooTheme.colors.theme.tintGhost
                InverseTint -> YooTheme.colors.theme.tintCard
                // InverseTint and InverseDark share the tintCard background and differ only in the
                // disabled, icon and text colors below.
                InverseDark -> YooTheme.colors.theme.tintCard
            }
        }

    internal val disabledBackgroundColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.background.actionRipple
                FadeTint -> YooTheme.colors.background.actionRipple
                InverseTint -> YooTheme.colors.background.actionRipple
                // InverseDark is the only constant here that takes the inverse ripple, and in the
                // disabled icon and text getters it takes ghostInverse instead of disable.
                InverseDark -> YooTheme.colors.background.actionRippleInverse
            }
        }

    internal val iconColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.type.inverse
                FadeTint -> YooTheme.colors.theme.tint
                InverseTint -> YooTheme.colors.theme.tint
                InverseDark -> YooTheme.colors.theme.icon.symbolDefault
            }
        }

    internal val disabledIconColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.type.disable
                FadeTint -> YooTheme.colors.type.disable
                InverseTint -> YooTheme.colors.type.disable
                InverseDark -> YooTheme.colors.type.ghostInverse
            }
        }

    internal val textColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.type.inverse
                FadeTint -> YooTheme.colors.theme.tint
                InverseTint -> YooTheme.colors.theme.tint
                InverseDark -> YooTheme.colors.type.primary
            }
        }

    internal val disabledTextColor: Color
        @Composable
        get() {
            return when (this) {
                Tint -> YooTheme.colors.type.disable
                FadeTint -> YooTheme.colors.type.disable
                InverseTint -> YooTheme.colors.type.disable
                InverseDark -> YooTheme.colors.type.ghostInverse
            }
        }
}
