package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import G0.Z1_2
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/**
 * Holds the notice state and service so a screen can draw its notices by calling this object as a
 * composable.
 */
internal class PasswordEnterNoticeHost(
    private val noticeHostState: Z1_2,
    private val noticeService: NoticeService,
) {
    @Composable
    operator fun invoke(it: Z1_2) {
        NoticeHost(noticeHostState, noticeService)
    }
}
