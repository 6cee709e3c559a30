package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import G0.Z1_2
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeHostContent(
    private val noticeState: Z1_2,
    private val noticeService: NoticeService
){
    @Composable
    operator fun invoke(it: Z1_2) {
        NoticeHost(
            noticeState,
            noticeService
        )
    }
}
