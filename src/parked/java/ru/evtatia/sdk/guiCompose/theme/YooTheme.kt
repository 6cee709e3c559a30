package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable

/**
 * Reads the current theme values from composition locals, so it works only inside composition.
 */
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
