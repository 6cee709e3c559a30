package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.runtime.Composable
import G0.Z1_2
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeHostContent(
    private val hostState: Z1_2,
    private val noticeService: NoticeService
) {

    /**
     * The state argument is unused. The host is drawn from the hostState given at construction.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(state: Z1_2) {
        NoticeHost(hostState, noticeService)
    }
}
