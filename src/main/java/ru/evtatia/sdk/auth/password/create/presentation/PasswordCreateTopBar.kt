package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** Titled for changing the password in CHANGE_PASSWORD, for creating one otherwise. */
@Composable
internal fun PasswordCreateTopBar(processType: ProcessType, onBack: () -> Unit) = TopBarDefault(
    title = stringResource(
        if (processType == ProcessType.CHANGE_PASSWORD) R.string.auth_password_change_screen_title else R.string.auth_password_create_screen_title
    ),
    onNavigationClick = onBack,
)
