/*
 * Gives the two icon chip styles their background and text colors, enabled and disabled, each read
 * from YooTheme inside a @Composable getter, so they must be read during composition. Every getter
 * uses an exhaustive when, so a new constant needs a branch in each one.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

enum class ChipIconViewStyle {
    InverseTint,
    InverseDark;

    internal val backgroundColor: Color
        @Composable
        get() {
            return when (this) {
                InverseTint -> YooTheme.colors.theme.tintCard
                // InverseDark takes the fixed white background, and for its text it takes the
                // fixed black from the background palette rather than a type color.
                InverseDark -> YooTheme.colors.background.white
            }
        }

    internal val disabledBackgroundColor: Color
        @Composable
        get() {
            return when (this) {
                InverseTint -> YooTheme.colors.background.actionRipple
                InverseDark -> YooTheme.colors.background.actionRippleInverse
            }
        }

    internal val textColor: Color
        @Composable
        get() {
            return when (this) {
                InverseTint -> YooTheme.colors.theme.tint
                InverseDark -> YooTheme.colors.background.black
            }
        }

    internal val disabledTextColor: Color
        @Composable
        get() {
            return when (this) {
                InverseTint -> YooTheme.colors.type.disable
                InverseDark -> YooTheme.colors.type.ghostInverse
            }
        }
}
