/*
 * Draws the ESIA screen: a scaffold with a top bar, a snackbar host and, only for the waiting
 * state, a large empty-state view. Notices arriving on the channel go to a notice service that
 * shares one SnackbarHostState with NoticeHost, which is where they appear.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun EsiaContent(
    state: EsiaPresentationMarker,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Remembered so the same host state survives recomposition; otherwise queued snackbars would
    // be dropped whenever the screen recomposes.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)

    // Each Notice received from the channel is handed to the service, which displays it through
    // the shared snackbarHostState.
    notices.observe { noticeService.show(it) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = { EsiaTopBarContent(onBackClick = onBack) },
        snackbarHost = {
            NoticeHost(snackbarHostState, noticeService)
        },
        backgroundColor = YooTheme.tintBackgroundColor()
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only EsiaWaitingState draws anything; any other marker, such as EsiaInitialState,
            // leaves the column empty under the top bar.
            when (state) {
                is EsiaWaitingState -> WaitingState(
                    onBack = onRetry,
                )
                else -> {

                }
            }
        }
    }
}

@Composable
private fun WaitingState(
    onBack: () -> Unit,
) {
    // The action button calls the onBack parameter, which EsiaContent fills with onRetry, so
    // tapping it sends a retry rather than leaving the screen.
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(id = R.drawable.ic_pending_m),
        title = stringResource(id = R.string.auth_bindind_esia_waiting_title),
        subtitle = stringResource(id = R.string.auth_bindind_social_account_waiting_subtitle),
        actionName = stringResource(id = R.string.auth_bindind_social_account_waiting_action),
        onActionClick = onBack
    )
}
