/*
 * Shows the OAuth failure screen as a Scaffold with a back top bar, a snackbar host and body
 * content built from the given state. Notices from the incoming channel are observed into a
 * TopBarSlot. That slot wraps a notice service remembered against the snackbar state, and the
 * NoticeHost uses that same service. FailureContent draws a large empty state with a close icon,
 * title, subtitle and one action button.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureAction
import ru.evtatia.sdk.auth.oauth.failure.OAuthFailureResult
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * Wires view model effects to navigation and exceptions to alert notices, then renders the failure
 * content.
 */
@Composable
internal fun OAuthFailureScreen(
    viewModel: RuntimeViewModel<OAuthFailureContent, OAuthFailureAction, OAuthFailureResult>,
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
    OauthFailureScreen(
        state = state,
        notices = noticeChannel,
        onActionClick = { viewModel.onRetryClick() },
        onBack = BackActionReference(navigationActions)
    )
}

private fun RuntimeViewModel<*, OAuthFailureAction, *>.onRetryClick() {
    handleAction(OAuthFailureAction.Retry)
}

@Composable
internal fun OauthFailureScreen(
    state: FailureScreenState,
    notices: ReceiveChannel<Notice>,
    onActionClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so it survives recomposition; the notice service and NoticeHost must share this
    // one instance or notices would not reach the visible snackbar.
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)

    // Keyed on noticeService, so the slot is rebuilt only when the service instance changes.
    val topBarSlotState = remember(noticeService) {
        TopBarSlot(noticeService = noticeService)
    }

    // Each notice emitted on the flow is handed to the remembered slot.
    notices.observe(topBarSlotState)

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            FailureTopBar(onBack = onBack)
        },
        snackbarHost = {
            NoticeHost(
                snackbarState,
                noticeService
            )
        },
        backgroundColor = YooTheme.tintBackgroundColor(),
        content = {
            ScaffoldContent(
                content = state,
                onBack = onActionClick,
            )(it)
        },
    )
}

@Composable
internal fun FailureContent(onActionClick: () -> Unit) {
    // Padding comes before fillMaxSize, so the view fills the space left inside the horizontal
    // spaceM insets.
    val modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM).fillMaxSize()
    EmptyStateLargeView(
        modifier = modifier,
        painter = painterResource(R.drawable.ic_close_m),
        title = stringResource(R.string.auth_oauth_failure_title),
        subtitle = stringResource(R.string.auth_oauth_failure_subtitle),
        actionName = stringResource(R.string.auth_oauth_failure_action),
        onActionClick = onActionClick,
    )
}
