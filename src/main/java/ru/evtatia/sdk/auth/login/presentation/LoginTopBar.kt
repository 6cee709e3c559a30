/*
 * Top bar of the login form, titled from a string resource; its navigation click calls onBack.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

@Composable
internal fun LoginTopBar(onBack: () -> Unit) =
    TopBarDefault(title = stringResource(R.string.auth_login_enter_screen_title), onNavigationClick = onBack)
