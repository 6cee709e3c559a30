package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * The current theme's tint background colour.
 */
@Composable
fun YooTheme.tintBackgroundColor(): Color = colors.tintBackgroundColor
