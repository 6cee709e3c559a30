package ru.evtatia.sdk.auth.qrAuth.success.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** The QR sign-in's top bar: no title, a close icon calling [onClose]; with [backPressedHandlerEnabled], system back too. */
@Composable
internal fun QrAuthTopBar(onClose: () -> Unit, backPressedHandlerEnabled: Boolean) {
    BackHandler(enabled = backPressedHandlerEnabled, onBack = onClose)
    TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onClose)
}
