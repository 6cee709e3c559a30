package ru.evtatia.sdk.guiCompose.theme.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

/**
 * The root of an Activity's Compose screen: the kit's theme in the colors of [style], over the
 * screen background.
 */
@Composable
fun ActivityComposeView(style: ComposeStyle, content: @Composable () -> Unit) {
    val dark = style.darkTheme ?: isSystemInDarkTheme()
    YooTheme(colors = if (dark) YooColors.defaultColorsDark else YooColors.defaultColorsLight) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(YooTheme.colors.theme.tintBg)
        ) {
            content()
        }
    }
}
