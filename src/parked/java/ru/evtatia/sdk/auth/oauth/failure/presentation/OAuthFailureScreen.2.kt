/*
 * Shows the OAuth failure screen as a Scaffold with a back top bar, a snackbar host and body
 * content built from the given state. Notices from the incoming flow are observed into a
 * TopBarSlot. That slot wraps a notice service remembered against the snackbar state, and the
 * NoticeHost uses that same service. FailureContent draws a large empty state with a close icon,
 * title, subtitle and one action button.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsColors
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsNotice
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun OauthFailureScreen(
    state: FailureScreenState,
    notices: Flow<Notice>,
    onActionClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so it survives recomposition; the notice service and NoticeHost must share this
    // one instance or notices would not reach the visible snackbar.
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = AcceptTermsNotice.rememberNoticeService(snackbarState)

    // Keyed on noticeService, so the slot is rebuilt only when the service instance changes.
    val topBarSlotState = remember(noticeService) {
        TopBarSlot(noticeService = noticeService)
    }

    // Each notice emitted on the flow is handed to the remembered slot.
    notices.observe(topBarSlotState)

    Scaffold(
        modifier = u0.f_2.i(Modifier),
        topBar = {
            FailureTopBar(onBack = onBack)
        },
        snackbarHost = {
            NoticeHost(
                snackbarState,
                noticeService
            )
        },
        backgroundColor = AcceptTermsColors.tintBackgroundColor(YooTheme),
        content = {
            ScaffoldContent(
                content = state,
                onBack = onActionClick,
            )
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
