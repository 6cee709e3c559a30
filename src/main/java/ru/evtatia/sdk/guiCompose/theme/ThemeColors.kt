/*
 * Holds the theme's accent colors along with nested icon and button color groups. Each group is an
 * immutable data class, and its constructor defaults make up the light scheme. The companion
 * offers a light set built from those defaults and a dark set that gives every field explicitly,
 * nested ones included. Callers therefore swap whole sets, and a single changed color is made with
 * copy.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Accent ("tint") colors of the theme, with the icon and button groups.
 */
public data class ThemeColors(
    public val tint: Color = Color(0xFF7B3FE4),
    public val tintBg: Color = Color(0xFFF4F4F6),
    public val tintCard: Color = Color(0xFFFFFFFF),
    public val tintFade: Color = Color(0x297B3FE4),
    public val tintGhost: Color = Color(0x807B3FE4),
    public val icon: IconColors = IconColors(),
    public val button: ButtonColors = ButtonColors()
) {
    /**
     * Computed alias that reads tint on every access, so it always matches tint.
     */
    public val tintColor: Color get() = tint

    public data class IconColors(
        public val symbolDefault: Color = Color(0xFF1E1E1E),
        public val symbolFade: Color = Color(0xFF7B3FE4),
        public val symbolInverse: Color = Color(0xFFFFFFFF),
        public val symbolTint: Color = Color(0xFF7B3FE4),
        public val surfaceGhost: Color = Color(0xFFECECF0),
        public val surfaceInverse: Color = Color(0xFF1E1E1E),
        public val surfaceTint: Color = Color(0xFF7B3FE4)
    )

    public data class ButtonColors(
        public val textLink: Color = Color(0xFF3D6FE0)
    )

    public companion object {
        public val defaultColorsLight: ThemeColors = ThemeColors()

        /**
         * Every field, including each icon color and the link color, is given here, so a
         * constructor field missing from this list would fall back to its light default.
         */
        public val defaultColorsDark: ThemeColors = ThemeColors(
            tint = Color(0xFF9E6BFF),
            tintBg = Color(0xFF121214),
            tintCard = Color(0xFF2C2C30),
            tintFade = Color(0x3D9E6BFF),
            tintGhost = Color(0x809E6BFF),
            icon = IconColors(
                symbolDefault = Color(0xFFF2F2F2),
                symbolFade = Color(0xFF9E6BFF),
                symbolInverse = Color(0xFF1E1E1E),
                symbolTint = Color(0xFF9E6BFF),
                surfaceGhost = Color(0xFF3A3A3F),
                surfaceInverse = Color(0xFFF2F2F2),
                surfaceTint = Color(0xFF9E6BFF)
            ),
            button = ButtonColors(textLink = Color(0xFF7FA3FF))
        )
    }
}
