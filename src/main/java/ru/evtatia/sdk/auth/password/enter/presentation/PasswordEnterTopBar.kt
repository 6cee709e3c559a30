package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

@Composable
internal fun PasswordEnterTopBar(onBack: () -> Unit) = TopBarDefault(title = "", onNavigationClick = onBack)
