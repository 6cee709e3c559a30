/*
 * Builds the Compose UI for the Sber ID linking flow: a full-screen waiting view with a retry
 * action, and a scaffold that puts a top bar, a notice host and the body around the given state.
 * Notices arrive on a channel and are passed to a notice service built from a remembered notice
 * state. The same state and service pair is handed to the snackbar host, so what is shown and
 * where it is shown stay linked.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.rememberNoticeState
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Shows a large empty-state view filling the available space; its action button calls onRetry
 * directly, so the caller decides what a retry does.
 */
@Composable
internal fun SberIdEmptyState(
    onRetry: () -> Unit,
) {
    EmptyStateLargeView(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(R.drawable.ic_pending_m),
        title = stringResource(R.string.auth_bindind_sber_id_waiting_title),
        subtitle = stringResource(R.string.auth_bindind_social_account_waiting_subtitle),
        actionName = stringResource(R.string.auth_bindind_social_account_waiting_action),
        onActionClick = onRetry,
    )
}

@Composable
internal fun SberIdScreen(
    state: SberIdPresentationMarker,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // The service is built on top of the state, so the state must be created first; remembering
    // both keeps them across recompositions and paired with the host below.
    val noticeState = rememberNoticeState()
    val noticeService = rememberNoticeService(noticeState)
    notices.observe { it.show(noticeService) }

    // imePadding moves the scaffold clear of the soft keyboard, and the scaffold's contentPadding
    // is forwarded so the body can avoid the top bar.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            SberIdTopBarContent(onBack = onBack)
        },
        snackbarHost = {
            SberIdNoticeHostContent(noticeState, noticeService)
        },
        backgroundColor = YooTheme.tintBackgroundColor(),
        content = { contentPadding ->
            SberIdScreenBody(
                state = state,
                onRetry = onRetry,
                padding = contentPadding
            )
        }
    )
}
