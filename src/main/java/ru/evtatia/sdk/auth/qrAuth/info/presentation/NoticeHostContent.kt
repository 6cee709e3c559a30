/*
 * Renders the QR-auth info screen body inside a Scaffold and shows notices as snackbars. Notices
 * arrive on a channel, which is drained while this composable is on screen and passed to a notice
 * service tied to the remembered snackbar host state. The body is chosen by the subtype of the UI
 * state, and each branch gets only the callbacks it uses.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.QrAuthConfig
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService

@Composable
internal fun NoticeHostContent(
    uiState: QrAuthInfoViewModel,
    noticeChannel: Channel<Notice>,
    config: QrAuthConfig,
    onRetryClick: Function0<Unit>,
    onDoneClick: Function0<Unit>,
    onCancelClick: Function0<Unit>,
    onInfoClick: Function0<Unit>,
) {
    // The host state is remembered so that the same instance survives recomposition; both the
    // notice service and NoticeHost read it.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Keyed on the channel, so a new channel instance restarts the loop. The loop ends when the
    // channel is closed or when this composable leaves the composition.
    LaunchedEffect(noticeChannel) {
        for (notice in noticeChannel) {
            noticeService.show(notice)
        }
    }

    Scaffold(
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // ErrorState is the only branch that gets two callbacks, retry and done; TitleState
            // gets cancel and MessageState gets retry.
            when (uiState) {
                is EmptyState -> EmptyContent()
                is ErrorState -> ErrorContent(uiState, config, onRetryClick, onDoneClick)
                is TitleState -> TitleContent(uiState, onCancelClick)
                is MessageState -> MessageContent(uiState, onRetryClick)
            }
        }
    }
}
