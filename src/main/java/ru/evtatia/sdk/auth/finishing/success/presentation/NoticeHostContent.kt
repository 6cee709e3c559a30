/*
 * Composable callable that renders a NoticeHost bound to the SnackbarHostState and NoticeService
 * fixed when the object is built.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

class NoticeHostContent(
    private val noticeState: SnackbarHostState,
    private val noticeService: NoticeService
){
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        NoticeHost(
            noticeState,
            noticeService
        )
    }
}
