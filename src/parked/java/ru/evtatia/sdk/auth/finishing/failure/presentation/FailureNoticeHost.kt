package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import snackbar.NoticeState

/**
 * Shows notices of [noticeService].
 */
@Composable
internal fun FailureNoticeHost(
    state: NoticeState,
    noticeService: NoticeService
) = NoticeHost(state, noticeService)
