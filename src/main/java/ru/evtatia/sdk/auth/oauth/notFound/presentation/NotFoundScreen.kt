/*
 * Wires the not-found screen to its RuntimeViewModel. Effects and exceptions are observed through
 * collector objects that share one notice channel. States are mapped to NotFoundUiState, and
 * reload and cancel callbacks dispatch actions carrying the route's processId.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundAction
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundEffect
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundState
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateError
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateLoading
import ru.evtatia.sdk.auth.oauth.notFound.NotFoundStateRetry
import ru.evtatia.sdk.auth.oauth.notFound.ProcessIdLoadAction
import ru.evtatia.sdk.auth.oauth.notFound.ProcessIdRetryAction
import ru.evtatia.sdk.auth.router.AuthRoute.OauthNotFound
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * Loading gives (false, false), Retry gives (false, true) and Error gives (true, false); no state
 * sets both flags.
 */
internal fun toUiState(state: NotFoundState): NotFoundUiState {
    return when (state) {
        is NotFoundStateLoading -> {
            NotFoundUiState(
                error = false,
                processWithRetryShow = false,
            )
        }
        is NotFoundStateRetry -> {
            NotFoundUiState(
                error = false,
                processWithRetryShow = true,
            )
        }
        is NotFoundStateError -> {
            NotFoundUiState(
                error = true,
                processWithRetryShow = false,
            )
        }
    }
}

@Composable
internal fun NotFoundScreen(
    viewModel: RuntimeViewModel<NotFoundState, NotFoundAction, NotFoundEffect>,
    route: OauthNotFound,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // Remembered with no keys, so both collectors and NotFoundContent use one channel for the
    // whole composition.
    val channel = remember { Channel<Notice>() }

    // Handle effects
    val effectCollector = remember(channel, resourceMapper, navigationActions, route) {
        // The remember keys rebuild the collector whenever any dependency it captures changes.
        NotFoundEffectsCollector(channel, resourceMapper, navigationActions, route)
    }

    viewModel.effects.observe(effectCollector)

    val errorCollector = remember(channel, context) {
        NotFoundErrorNoticeCollector(channel, context)
    }

    // Exceptions are routed to the notice channel instead of to state.
    viewModel.exceptions.observe(errorCollector)

    // State rendering
    val state by
    viewModel
        .states
        .observeFlowAsUiState(NotFoundUiState(false, false)) { toUiState(it) }

    // Precondition: the route must carry an ErrorOauthAccountNotConnected, otherwise this cast
    // throws ClassCastException during composition.
    val processError = route.processError as ErrorOauthAccountNotConnected
    val onBack = remember(navigationActions) {
        BackNavigationReference(navigationActions)
    }
    // Reload sends ProcessIdLoadAction; the lambda is remembered per viewModel and route so
    // NotFoundContent gets a stable callback.
    val onReload = remember(viewModel, route) {
        { viewModel.handleAction(ProcessIdLoadAction(route.processId)) }
    }
    // Cancel dispatches ProcessIdRetryAction with the same processId.
    val onCancel = remember(viewModel, route) {
        { viewModel.handleAction(ProcessIdRetryAction(route.processId)) }
    }
    NotFoundContent(
        state = state,
        channel = channel,
        processError = processError,
        remoteConfig = remoteConfig,
        resourceMapper = resourceMapper,
        onBack = onBack,
        onReload = onReload,
        onCancel = onCancel,
    )
}
