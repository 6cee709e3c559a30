/*
 * Wraps NoticeHost in a composable slot lambda; the lambda ignores its own SnackbarHostState
 * argument and uses the captured hostState instead.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal fun NoticeHostContent(
    hostState: SnackbarHostState,
    noticeService: NoticeService
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(hostState, noticeService)
}
