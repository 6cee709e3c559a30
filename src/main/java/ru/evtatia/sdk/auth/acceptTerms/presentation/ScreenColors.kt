package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The colour of the sign-in screens' background. */
@Composable
fun screenBackgroundColor(theme: YooTheme): Color = theme.colors.background.default

/** The colour of the captions under the sign-in forms. */
@Composable
fun captionTextColor(theme: YooTheme): Color = theme.colors.type.secondary
