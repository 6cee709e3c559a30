/*
 * Composable that renders notices by passing the snackbar host state and the notice service
 * straight to NoticeHost.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

@Composable
internal fun NoticeSlot(
    state: SnackbarHostState,
    service: NoticeService
) {
    NoticeHost(state, service)
}
