/*
 * Compose accessors that read single colours from the theme's colour groups, for Kotlin callers.
 */
package ru.evtatia.sdk.auth.api.account.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

// The theme colors that ModelHelpers reads for Java callers, for Kotlin callers.

@Composable
fun YooTheme.themeTintColor(): Color = colors.theme.tint

@Composable
fun YooTheme.typePrimaryColor(): Color = colors.type.primary

@Composable
fun YooTheme.typeSecondaryColor(): Color = colors.type.secondary

@Composable
fun YooTheme.typeInverseColor(): Color = colors.type.inverse

@Composable
fun YooTheme.typeDisableColor(): Color = colors.type.disable

/**
 * The text colour of link buttons.
 */
@Composable
fun YooTheme.buttonTextLinkColor(): Color = colors.theme.button.textLink

/**
 * The default tint for symbol icons.
 */
@Composable
fun YooTheme.defaultIconTint(): Color = colors.theme.icon.symbolDefault
