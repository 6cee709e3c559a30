package ru.evtatia.sdk.auth.finishing.failure.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Shows notices of [noticeService].
 */
@Composable
internal fun FailureNoticeHost(
    state: SnackbarHostState,
    noticeService: NoticeService
) = NoticeHost(state, noticeService)
