/*
 * Provides the theme's colors, typography and dimens through static composition locals, seeded
 * with the light colors, a shared typography value and a default Dimens. The YooTheme composable
 * installs all three together with LocalContentColor. The YooTheme object reads them back through
 * composable getters, so code inside content sees the values from the nearest enclosing YooTheme
 * call.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

val LocalYooColors = staticCompositionLocalOf { YooColors.defaultColorsLight }

val LocalYooTypography = staticCompositionLocalOf { typography }

val LocalYooDimens = staticCompositionLocalOf { Dimens() }

/**
 * Provides the theme values that [YooTheme] reads to [content].
 */
@Composable
fun YooTheme(
    colors: YooColors = if (isSystemInDarkTheme()) YooColors.defaultColorsDark else YooColors.defaultColorsLight,
    typography: Typography = LocalYooTypography.current,
    dimens: Dimens = LocalYooDimens.current,
    content: @Composable () -> Unit
) {
    // Typography and dimens default to the current locals, so a nested YooTheme that overrides
    // only colors keeps the outer values. Colors are not inherited: they follow the system dark
    // mode unless passed in. Content color is the primary text color, so Material text and icons
    // use it by default.
    CompositionLocalProvider(
        LocalYooColors provides colors,
        LocalYooTypography provides typography,
        LocalYooDimens provides dimens,
        LocalContentColor provides colors.type.primary,
        content = content
    )
}

object YooTheme {

    val typography: Typography
        @Composable
        get() = LocalYooTypography.current

    val colors: YooColors
        @Composable
        get() = LocalYooColors.current

    val dimens: Dimens
        @Composable
        get() = LocalYooDimens.current


}
