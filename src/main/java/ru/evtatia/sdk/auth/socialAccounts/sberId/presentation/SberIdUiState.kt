package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** The screen while the user is with Sber ID: only the top bar. */
internal data object SberIdContent : SberIdPresentationMarker

/** The screen after a return without the redirect: the waiting state with its retry. */
internal data object SberIdEmpty : SberIdPresentationMarker

/** The Sber ID screen's top bar: no title, the back icon calls [onBack]. */
@Composable
internal fun SberIdTopBarContent(onBack: () -> Unit) {
    TopBarDefault(title = "", onNavigationClick = onBack)
}
