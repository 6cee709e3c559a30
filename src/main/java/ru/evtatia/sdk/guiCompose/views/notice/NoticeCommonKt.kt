/*
 * Connects a NoticeService to a Material SnackbarHost. rememberNoticeService builds the service
 * once per composition from the host state and a composition-bound coroutine scope, and NoticeHost
 * draws each snackbar with the view for the service's current notice type.
 */
@file:JvmName("NoticeCommonKt")

package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

@Composable
fun NoticeHost(
    hostState: SnackbarHostState,
    noticeService: NoticeService,
    modifier: Modifier = Modifier
) {
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
    ) { snackbarData ->
        when (noticeService.noticeType.value) {
            Notice.Type.SUCCESS -> NoticeSuccessView(snackbarData)
            Notice.Type.ALERT -> NoticeAlertView(snackbarData)
            Notice.Type.NORMAL -> NoticeNormalView(snackbarData)
        }
    }
}


@Composable
fun rememberNoticeService(hostState: SnackbarHostState): NoticeService {
    val coroutineScope = rememberCoroutineScope()
    return remember { NoticeService(hostState, coroutineScope) }
}
