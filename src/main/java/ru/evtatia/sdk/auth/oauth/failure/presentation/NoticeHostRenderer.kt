/*
 * Function object that fits a composable snackbar-host slot. Invoking it draws a NoticeHost with
 * the SnackbarHostState and NoticeService it was constructed with.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeHostRenderer(
    private val hostState: SnackbarHostState,
    private val noticeService: NoticeService
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(locationState: SnackbarHostState) {
        NoticeHost(hostState, noticeService)
    }
}
