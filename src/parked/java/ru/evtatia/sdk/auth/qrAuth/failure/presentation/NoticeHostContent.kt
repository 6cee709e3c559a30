package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import G0.Z1_2
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * The returned lambda ignores its argument and always uses the captured hostState.
 */
internal fun NoticeHostContent(
    hostState: Z1_2,
    noticeService: NoticeService
): @Composable (Z1_2) -> Unit = {
    NoticeHost(hostState, noticeService)
}
