/*
 * Shows notices for the password-entry screen by placing a NoticeHost built from the snackbar host
 * state and notice service given to the constructor.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.material.SnackbarHostState
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class PasswordEnterNoticeHost(
    private val noticeHostState: SnackbarHostState,
    private val noticeService: NoticeService,
) {
    /**
     * Callable as a composable, so an instance can be passed wherever a snackbar host lambda
     * taking a SnackbarHostState is expected.
     */
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        NoticeHost(noticeHostState, noticeService)
    }
}
