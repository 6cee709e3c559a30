/*
 * Draws the screen for an outside account with no account here. Notices sent on the channel are
 * shown through a NoticeService bound to a remembered snackbar state. When error is set, the body
 * is a generic error whose action calls onReload. Otherwise the body explains the refusal from
 * processError and offers a create button, which is in progress while processWithRetryShow is set
 * and also calls onReload. The cancel button shows in both cases.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** [error]: creating the account failed; [processWithRetryShow]: it is being created. */
internal data class NotFoundUiState(val error: Boolean, val processWithRetryShow: Boolean)

/** Why the outside service's account can't sign in, with creating an account for it or signing in another way. */
@Composable
internal fun NotFoundContent(
    state: NotFoundUiState,
    channel: Channel<Notice>,
    processError: ErrorOauthAccountNotConnected,
    remoteConfig: RemoteConfig,
    resourceMapper: ResourceMapper,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onCancel: () -> Unit,
) {
    /**
     * Remembered, so the snackbar state and the notices it holds survive recomposition.
     */
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)
    /**
     * Every notice from the channel is shown through the service tied to this snackbar state.
     */
    channel.observe { it.show(noticeService) }
    Scaffold(
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        snackbarHost = { NoticeHostContent(snackbarState, noticeService)(it) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        Column(Modifier.padding(padding).padding(YooTheme.dimens.spaceM)) {
            if (state.error) {
                // The error view replaces the explanation and the create button; its retry calls
                // onReload, as create does.
                EmptyStateLargeView(
                    title = stringResource(R.string.auth_default_error),
                    actionName = stringResource(R.string.auth_finishing_retry_action),
                    onActionClick = onReload,
                )
            } else {
                // The title comes from processError through resourceMapper, so the refusal's own
                // reason shows.
                EmptyStateLargeView(title = resourceMapper.map(processError), subtitle = stringResource(R.string.auth_oauth_not_found_subtitle))
                // Its loading look is driven by processWithRetryShow alone.
                PrimaryButtonView(
                    stringResource(R.string.auth_oauth_not_found_create_action),
                    Modifier.fillMaxWidth(),
                    isLoading = state.processWithRetryShow,
                    onClick = onReload,
                )
            }
            // It sits outside the if, so cancel stays available in both the error view and the
            // explanation view.
            FlatButtonView(stringResource(R.string.auth_oauth_not_found_cancel_action), Modifier.fillMaxWidth(), onClick = onCancel)
        }
    }
}
