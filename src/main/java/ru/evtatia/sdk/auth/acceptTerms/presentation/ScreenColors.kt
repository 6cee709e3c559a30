/*
 * Named colour roles for the sign-in screens, each read from the theme passed in.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

// The colours the sign-in screens take from the theme.

@Composable
fun screenBackgroundColor(theme: YooTheme): Color = theme.colors.theme.tintBg

/**
 * Secondary type colour, used for the terms description.
 */
@Composable
fun descriptionTextColor(theme: YooTheme): Color = theme.colors.type.secondary

@Composable
fun captionTextColor(theme: YooTheme): Color = theme.colors.type.ghost
