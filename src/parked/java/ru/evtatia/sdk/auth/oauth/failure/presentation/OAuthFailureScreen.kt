package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureAction
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * Wires view model effects to navigation and exceptions to alert notices, then renders the failure
 * content.
 */
@Composable
internal fun OAuthFailureScreen(
    viewModel: RuntimeViewModel,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // Remembered so the collector and the observer share one channel across recompositions; it is
    // rendezvous, so each send waits for the observer.
    val noticeChannel = remember { Channel<Notice>() }
    viewModel.effects.observe(NavigationEffect(navigationActions))
    viewModel.exceptions.observe(DefaultErrorNoticeCollector(noticeChannel, context))
    // Every state maps to the single failure content
    val state = viewModel.states.observeFlowAsUiState(OAuthFailureContent.Initial) { OAuthFailureContent.Initial }.value
    OAuthFailureScreen(
        state = state,
        notices = noticeChannel,
        onRetry = { viewModel.onRetryClick() },
        onBack = BackActionReference(navigationActions)
    )
}

private fun RuntimeViewModel.onRetryClick() {
    handleAction(OAuthFailureAction.Retry)
}
