/*
 * Bundles the type, background and theme color groups into one value. It offers light and dark
 * presets assembled from each group's matching preset, plus shortcut getters that read single
 * colors from the groups.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Constructing this with no arguments uses each group's own default constructor, not the companion
 * presets.
 */
public data class YooColors(
    public val type: TypeColors = TypeColors(),
    public val background: BackgroundColors = BackgroundColors(),
    public val theme: ThemeColors = ThemeColors()
) {
    /**
     * These aliases are computed on each read, so typePrimary and typePrimaryColor always equal
     * type.primary, just as typeSecondary and textSecondary equal type.secondary.
     */
    public val typePrimary: Color get() = type.primary
    public val typePrimaryColor: Color get() = type.primary
    public val typeSecondary: Color get() = type.secondary
    public val textSecondary: Color get() = type.secondary
    public val themeTint: Color get() = theme.tint
    public val tintBackgroundColor: Color get() = theme.tintBg
    public val white: Color get() = background.white

    public companion object {
        /**
         * Значения цветов по умолчанию
         */
        public val defaultColorsLight: YooColors = YooColors(
            TypeColors.defaultColorsLight,
            BackgroundColors.defaultColorsLight,
            ThemeColors.defaultColorsLight
        )

        /**
         * Значения цветов по умолчанию с преобладанием темных цветов
         */
        public val defaultColorsDark: YooColors = YooColors(
            TypeColors.defaultColorsDark,
            BackgroundColors.defaultColorsDark,
            ThemeColors.defaultColorsDark
        )
    }
}
