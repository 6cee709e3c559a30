/*
 * Compose UI for the failure step. FailureScreen sets up a scaffold with a close button, a
 * snackbar host fed from the notice channel, and the tinted background, then passes the state and
 * both callbacks to FailureScreenLayout. FailureContent draws the failure's title and details
 * above a full-width support button and a close button. The snackbar state, the notice service and
 * the notice handler are each remembered, so a recomposition does not create them again.
 */
package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

sealed interface FailureScreenState

/** Nothing to show until the failure's state comes. */
data object FailureScreenEmptyState : FailureScreenState

/**
 * The title and details shown by FailureContent. The empty state carries neither.
 */
data class FailureUiState(val title: String, val details: String) : FailureScreenState

/** The failure with a close button and the notices of [notices]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun FailureScreen(
    state: FailureScreenState,
    notices: ReceiveChannel<Notice>,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onClose: () -> Unit,
) {
    // A single SnackbarHostState is shared by the notice service and by FailureNoticeHost, so
    // notices from the channel show up in this scaffold's snackbar host.
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)
    // The handler is keyed on noticeService, so it is rebuilt only when the service changes. The
    // cast gives observe the suspend function type it takes for each notice.
    notices.observe(remember(noticeService) { ShowFailureNotice(noticeService, null) as suspend (Notice) -> Unit })
    // The close icon calls onClose, which is a separate callback from onSecondaryAction, even
    // though both are meant to leave. The title is left empty.
    Scaffold(
        topBar = { TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onClose) },
        snackbarHost = { FailureNoticeHost(snackbarState, noticeService) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        FailureScreenLayout(state, onPrimaryAction, onSecondaryAction, padding)
    }
}

/** Why the process ended; the first action asks support, the second leaves. */
@Composable
internal fun FailureContent(uiState: FailureUiState, onFirstAction: () -> Unit, onSecondAction: () -> Unit) {
    Column(Modifier.padding(YooTheme.dimens.spaceM)) {
        // The failure's title is the heading and its details are the subtitle, so the support hint
        // sits right under the reason.
        EmptyStateLargeView(title = uiState.title, subtitle = uiState.details)
        // Both buttons fill the column's width, one above the other, inside the spaceM padding.
        PrimaryButtonView(stringResource(R.string.auth_finishing_failure_support_action), Modifier.fillMaxWidth(), onClick = onFirstAction)
        FlatButtonView(stringResource(R.string.auth_finishing_failure_close_action), Modifier.fillMaxWidth(), onClick = onSecondAction)
    }
}
