/*
 * Draws the shared notice host for the loading screen from the snackbar state and notice service
 * it was built with.
 */
package ru.evtatia.sdk.auth.loading.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class LoadingNoticeHost(
    private val snackbarHostState: SnackbarHostState,
    private val noticeService: NoticeService,
) {
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        // Uses the constructor's snackbarHostState; the state passed to invoke is not read.
        NoticeHost(snackbarHostState, noticeService)
    }
}
