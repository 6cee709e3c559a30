/*
 * Builds a composable slot that draws the notice host wired to the given notice service.
 */
package ru.evtatia.sdk.auth.select.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * The slot's own SnackbarHostState argument is ignored in favour of the state passed here.
 */
internal fun NoticeHostContent(
    state: SnackbarHostState,
    noticeService: NoticeService,
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(state, noticeService = noticeService)
}
