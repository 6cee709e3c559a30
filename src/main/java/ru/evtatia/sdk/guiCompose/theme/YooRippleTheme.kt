package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

private val LightThemeHighContrastRippleAlpha = RippleAlpha(0.24f, 0.24f, 0.16f, 0.08f)

private val LightThemeLowContrastRippleAlpha = RippleAlpha(0.12f, 0.12f, 0.08f, 0.04f)

/**
 * Конфигурации ripple для цветовых схем темы.
 * Прозрачность ripple выбирается по яркости опорного цвета.
 */
@OptIn(ExperimentalMaterialApi::class)
public object YooRippleTheme {

    /**
     * Тема "по умолчанию".
     * Цвет ripple: [BackgroundColors.actionRipple] текущей темы
     */
    @Composable
    public fun getDefaultTheme(): RippleConfiguration {
        // The second argument depends only on the luminance of black against 0.5, not on the color passed
        // first, so all five themes get the same value.
        return RippleConfiguration(
            YooTheme.colors.background.actionRipple,
            if (Color.Black.luminance() > 0.5) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
        )
    }

    /**
     * Тема "инвертированная".
     * Цвет ripple: [BackgroundColors.actionRippleInverse] текущей темы
     */
    @Composable
    public fun getInverseTheme(): RippleConfiguration {
        return RippleConfiguration(
            YooTheme.colors.background.actionRippleInverse,
            if (Color.Black.luminance() > 0.5) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
        )
    }

    /**
     * Тема "вечно белая".
     * Цвет ripple: [BackgroundColors.actionRipple] из [BackgroundColors.defaultColorsLight]
     */
    @Composable
    public fun getAlwaysWhiteTheme(): RippleConfiguration {
        // Reads the light default scheme rather than YooTheme.colors, so this ripple does not
        // change with the current theme.
        return RippleConfiguration(
            BackgroundColors.defaultColorsLight.actionRipple,
            if (Color.Black.luminance() > 0.5) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
        )
    }

    /**
     * Тема "вечно черная".
     * Цвет ripple: [BackgroundColors.actionRippleInverse] из [BackgroundColors.defaultColorsLight]
     */
    @Composable
    public fun getAlwaysBlackTheme(): RippleConfiguration {
        // Also fixed to the light default scheme, like the always-white theme.
        return RippleConfiguration(
            BackgroundColors.defaultColorsLight.actionRippleInverse,
            if (Color.Black.luminance() > 0.5) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
        )
    }

    /**
     * Тема "цветная".
     * Цвет ripple: [ThemeColors.tintFade] текущей темы
     */
    @Composable
    public fun getColoredTheme(): RippleConfiguration {
        return RippleConfiguration(
            YooTheme.colors.theme.tintFade,
            if (Color.Black.luminance() > 0.5) LightThemeHighContrastRippleAlpha else LightThemeLowContrastRippleAlpha
        )
    }
}
