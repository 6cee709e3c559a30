package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable
import graphics.L_2
import graphics.t_2
import G0.A1_2
import G0.z1

/**
 * Конфигурации ripple для цветовых схем темы.
 * Прозрачность ripple выбирается по яркости опорного цвета.
 */
public object YooRippleTheme {

    /**
     * Тема "по умолчанию".
     * Цвет ripple: [BackgroundColors.actionRipple] текущей темы
     */
    @Composable
    public fun getDefaultTheme(): z1 {
        // The second argument depends only on L_2.w(t_2.b) against 0.5, not on the color passed
        // first, so all five themes get the same value.
        return z1(
            YooTheme.colors.background.actionRipple,
            if (L_2.w(t_2.b) > 0.5) A1_2.e else A1_2.f
        )
    }

    /**
     * Тема "инвертированная".
     * Цвет ripple: [BackgroundColors.actionRippleInverse] текущей темы
     */
    @Composable
    public fun getInverseTheme(): z1 {
        return z1(
            YooTheme.colors.background.actionRippleInverse,
            if (L_2.w(t_2.b) > 0.5) A1_2.e else A1_2.f
        )
    }

    /**
     * Тема "вечно белая".
     * Цвет ripple: [BackgroundColors.actionRipple] из [BackgroundColors.defaultColorsLight]
     */
    @Composable
    public fun getAlwaysWhiteTheme(): z1 {
        // Reads the light default scheme rather than YooTheme.colors, so this ripple does not
        // change with the current theme.
        return z1(
            BackgroundColors.defaultColorsLight.actionRipple,
            if (L_2.w(t_2.b) > 0.5) A1_2.e else A1_2.f
        )
    }

    /**
     * Тема "вечно черная".
     * Цвет ripple: [BackgroundColors.actionRippleInverse] из [BackgroundColors.defaultColorsLight]
     */
    @Composable
    public fun getAlwaysBlackTheme(): z1 {
        // Also fixed to the light default scheme, like the always-white theme.
        return z1(
            BackgroundColors.defaultColorsLight.actionRippleInverse,
            if (L_2.w(t_2.b) > 0.5) A1_2.e else A1_2.f
        )
    }

    /**
     * Тема "цветная".
     * Цвет ripple: [ThemeColors.tintFade] текущей темы
     */
    @Composable
    public fun getColoredTheme(): z1 {
        return z1(
            YooTheme.colors.theme.tintFade,
            if (L_2.w(t_2.b) > 0.5) A1_2.e else A1_2.f
        )
    }
}
