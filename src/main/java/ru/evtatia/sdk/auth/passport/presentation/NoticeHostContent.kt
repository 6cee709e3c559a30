/*
 * Adapts NoticeHost to a snackbar-host slot: invoke ignores the state it is handed and renders
 * NoticeHost with the host state and notice service fixed at construction.
 */
package ru.evtatia.sdk.auth.passport.presentation

import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeHostContent(
    private val hostState: SnackbarHostState,
    private val noticeService: NoticeService
) {

    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(state: SnackbarHostState) {
        NoticeHost(hostState, noticeService)
    }
}
