/*
 * Holds the theme's surface colors as ARGB Compose colors. The constructor defaults are the light
 * palette, and the companion offers that palette and a dark one built by overriding part of it.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Surface colors of the theme.
 */
public data class BackgroundColors(
    public val default: Color = Color(0xFFF4F4F6),
    public val primary: Color = Color(0xFFFFFFFF),
    public val card: Color = Color(0xFFFFFFFF),
    public val cardInverse: Color = Color(0xFF2C2C30),
    public val inverse: Color = Color(0xFF1E1E1E),
    public val white: Color = Color(0xFFFFFFFF),
    public val black: Color = Color(0xFF000000),
    public val alert: Color = Color(0xFFE53935),
    public val ghostAlert: Color = Color(0x1FE53935),
    public val success: Color = Color(0xFF2E9E4F),
    public val border: Color = Color(0xFFDADADE),
    public val divider: Color = Color(0xFFE6E6EA),
    public val iconBar: Color = Color(0xFFA0A0A5),
    public val actionRipple: Color = Color(0x1F000000),
    public val actionRippleInverse: Color = Color(0x3DFFFFFF)
) {
    public companion object {
        /**
         * All constructor defaults.
         */
        public val defaultColorsLight: BackgroundColors = BackgroundColors()

        /**
         * white, black, alert and success are not overridden, so both palettes share them. card
         * and cardInverse swap their light values, as do actionRipple and actionRippleInverse.
         */
        public val defaultColorsDark: BackgroundColors = BackgroundColors(
            default = Color(0xFF121214),
            primary = Color(0xFF1E1E1E),
            card = Color(0xFF2C2C30),
            cardInverse = Color(0xFFFFFFFF),
            inverse = Color(0xFFF2F2F2),
            ghostAlert = Color(0x33FF6F60),
            border = Color(0xFF3A3A3F),
            divider = Color(0xFF333338),
            iconBar = Color(0xFF6F6F74),
            actionRipple = Color(0x3DFFFFFF),
            actionRippleInverse = Color(0x1F000000)
        )
    }
}
