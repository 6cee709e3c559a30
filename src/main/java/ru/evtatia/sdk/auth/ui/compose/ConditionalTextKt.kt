/*
 * Shows a centered, theme-tinted progress spinner that fills the available space when visible is
 * true, and emits nothing otherwise, so the caller's layout gets no placeholder while it is
 * hidden.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun ConditionalText(visible: Boolean) {
    if (visible) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        CircularProgressIndicator(
            modifier = Modifier,
            color = YooTheme.themeTintColor()
            )
        }
    }
}
