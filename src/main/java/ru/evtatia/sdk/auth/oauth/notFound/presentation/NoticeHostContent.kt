/*
 * Adapts NoticeHost into a composable function object that takes a SnackbarHostState, binding the
 * snackbar state and notice service when the object is built.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

internal class NoticeHostContent(
    private val snackbarState: SnackbarHostState,
    private val noticeService: NoticeService,
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(state: SnackbarHostState) {
        // The state argument is ignored; the host always uses the snackbarState given to the
        // constructor.
        NoticeHost(
            snackbarState,
            noticeService,
        )
    }
}
