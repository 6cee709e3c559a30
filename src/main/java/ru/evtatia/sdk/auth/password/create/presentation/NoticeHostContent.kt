package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Snackbar host content that shows notices.
 *
 * @property snackbarHostState host state the notices are shown on
 * @property noticeService notice rendering service
 */
class NoticeHostContent(
    private val snackbarHostState: SnackbarHostState,
    private val noticeService: NoticeService
) {

    // The host state passed in is not used; notices go to the captured one.
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        // Every call renders the same captured state, so all notices share one host whichever
        // scaffold invokes this.
        NoticeHost(snackbarHostState, noticeService)
    }
}
