/*
 * Shows notices from the given notice service on the given snackbar host state, delegating
 * entirely to NoticeHost.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

@Composable
internal fun SberIdNoticeHostContent(
    snackbarHostState: SnackbarHostState,
    noticeService: NoticeService
) {
    NoticeHost(
        hostState = snackbarHostState,
        noticeService = noticeService
    )
}
