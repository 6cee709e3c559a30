/*
 * Holds the theme's text colors as one immutable data class whose constructor defaults make up the
 * light set. The companion's dark set replaces all eight values, so a text color missing from that
 * list would show its light default in the dark scheme.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Text colors of the theme.
 */
public data class TypeColors(
    public val primary: Color = Color(0xFF1E1E1E),
    public val secondary: Color = Color(0xFF6F6F74),
    public val ghost: Color = Color(0xFFA0A0A5),
    public val disable: Color = Color(0xFFC4C4C8),
    public val alert: Color = Color(0xFFE53935),
    public val inverse: Color = Color(0xFFFFFFFF),
    public val secondaryInverse: Color = Color(0xB3FFFFFF),
    public val ghostInverse: Color = Color(0x66FFFFFF)
) {
    public companion object {
        public val defaultColorsLight: TypeColors = TypeColors()

        public val defaultColorsDark: TypeColors = TypeColors(
            primary = Color(0xFFF2F2F2),
            secondary = Color(0xFFA0A0A5),
            ghost = Color(0xFF6F6F74),
            disable = Color(0xFF4A4A4F),
            alert = Color(0xFFFF6F60),
            inverse = Color(0xFF1E1E1E),
            secondaryInverse = Color(0xB31E1E1E),
            ghostInverse = Color(0x661E1E1E)
        )
    }
}
