/*
 * Untitled top bar for the nickname step; its navigation click calls onBackClick.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

@Composable
internal fun NicknameTopBar(onBackClick: () -> Unit) = TopBarDefault(title = "", onNavigationClick = onBackClick)
