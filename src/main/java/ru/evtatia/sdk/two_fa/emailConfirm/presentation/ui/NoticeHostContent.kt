package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

// Snackbar host slot that shows notices in the given host state, ignoring the slot's own state.
internal fun noticeHostContent(
    hostState: SnackbarHostState,
    noticeService: NoticeService,
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(hostState, noticeService)
}
