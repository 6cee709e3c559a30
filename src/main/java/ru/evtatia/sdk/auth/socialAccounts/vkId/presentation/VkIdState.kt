package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault

/** What the VK ID screen shows: its progress. */
enum class VkIdState { Default }

/** The VK ID screen's top bar: no title, the back icon calls [onBack]. */
@Composable
internal fun VkIdTopBarContent(onBack: () -> Unit) {
    TopBarDefault(title = "", onNavigationClick = onBack)
}
