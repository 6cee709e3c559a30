package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthTopBar
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

/** The failure step's screen: the sign-in did not go through, with [failure] when it is known. */
internal data class FailureState(val failure: Failure?)

@Composable
internal fun FailureScreenContent(
    state: FailureState,
    notices: ReceiveChannel<Notice>,
    onClose: () -> Unit,
    onBack: () -> Unit,
) {
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    notices.observe { it.show(noticeService) }
    Scaffold(
        topBar = { QrAuthTopBar(onClose = onBack, backPressedHandlerEnabled = false) },
        snackbarHost = NoticeHostContent(hostState, noticeService),
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        EmptyStateLargeView(
            modifier = Modifier.padding(padding).fillMaxSize(),
            painter = painterResource(R.drawable.ic_close_m),
            title = stringResource(R.string.auth_qr_failure_title),
            subtitle = state.failure?.let { ResourceMapper(LocalContext.current).map(it) },
            actionName = stringResource(R.string.auth_qr_failure_action),
            onActionClick = onClose,
        )
    }
}
