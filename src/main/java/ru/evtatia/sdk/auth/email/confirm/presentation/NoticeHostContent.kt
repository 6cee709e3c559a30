/*
 * Builds a snackbar host lambda that shows notices from the given NoticeService in NoticeHost,
 * using the captured SnackbarHostState rather than its own parameter.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal fun noticeHostContent(
    snackbarHostState: SnackbarHostState,
    noticeService: NoticeService
): @Composable (SnackbarHostState) -> Unit = {
    NoticeHost(snackbarHostState, noticeService)
}
