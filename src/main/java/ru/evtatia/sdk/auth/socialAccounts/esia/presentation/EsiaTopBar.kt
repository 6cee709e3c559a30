package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/**
 * The ESIA screen's top bar: no title, the back icon calls [onBackClick].
 */
@Composable
internal fun EsiaTopBarContent(onBackClick: () -> Unit) {
    TopBarDefault(title = "", onNavigationClick = onBackClick)
}
