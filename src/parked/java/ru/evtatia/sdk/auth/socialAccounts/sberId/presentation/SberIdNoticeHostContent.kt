package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation

import G0.Z1_2
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Hosts the notices from noticeService in the host state given by the caller.
 */
@Composable
internal fun SberIdNoticeHostContent(
    snackbarHostState: Z1_2,
    noticeService: NoticeService
) {
    NoticeHost(
        hostState = snackbarHostState,
        noticeService = noticeService
    )
}
