/*
 * Connects the confirmation-help screen to its view model and hands the result to
 * HelpScreenContent. A help click becomes a HelpClick action. Effects go to an SmsEffectHandler
 * built on the current URI handler. Any view-model exception becomes a generic alert sent through
 * a shared notice channel. State is collected from the view model's flow, starting from
 * InitialHelpState, with a fallback built from the route's title and description plus the
 * showNotices flag.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ConfigStore
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpAction
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpEffect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelpState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * A top-level val is evaluated once, when this file's class is initialised, so later changes to
 * ConfigStore.host do not change this string.
 */
val feedbackUrl: String = "https://${ConfigStore.host.value}/page?id=536016#feedback"

@Composable
internal fun ConfirmationHelpController(
    viewModel: RuntimeViewModel<ConfirmationHelpState, ConfirmationHelpAction, ConfirmationHelpEffect>,
    route: AuthRoute.ConfirmationHelp,
    showNotices: Boolean,
    navigationActions: AuthNavigationActions,
) {
    fun onHelpClick() {
        viewModel.handleAction(ConfirmationHelpAction.HelpClick)
    }

    val context = LocalContext.current
    // Remembered so every recomposition sends to the same channel that HelpScreenContent reads.
    // Channel() with no capacity is a rendezvous channel, so send suspends until the reader takes
    // the notice.
    val noticeChannel = remember { Channel<Notice>() }
    val uriHandler = LocalUriHandler.current
    // Keyed on uriHandler, so the effect handler is rebuilt only when the URI handler instance
    // changes.
    viewModel.effects.observe(remember(uriHandler) { SmsEffectHandler(uriHandler) })
    // Any failure of the view model is shown as a generic error notice
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    val state by viewModel.states.observeFlowAsUiState(InitialHelpState) { route.toHelpState(showNotices) }
    HelpScreenContent(
        state = state,
        notices = noticeChannel,
        onHelpClick = ::onHelpClick,
        onBack = navigationActions::back,
    )
}

/**
 * Returns the marker type rather than HelpState, so callers must check for HelpState before
 * reading the title or description.
 */
private fun AuthRoute.ConfirmationHelp.toHelpState(showNotices: Boolean): ConfirmationHelpMarker {
    return HelpState(
        title = title,
        description = description,
        showNotices = showNotices,
    )
}
