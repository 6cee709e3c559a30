/*
 * Wraps payment screens in YooTheme with the kit's default colours.
 */
package ru.evtatia.sdk.kassa.payments.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The payments' screens in the kit's theme, dark when [darkTheme]. */
@Composable
fun MoneyPaymentComposeContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Picks the dark or the light default colour set.
    YooTheme(colors = if (darkTheme) YooColors.defaultColorsDark else YooColors.defaultColorsLight, content = content)
}
