package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows notices in [hostState]; [noticeType] tells NoticeHost which view the current one takes.
 */
class NoticeService(
    private val hostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope
) {
    private val type = mutableStateOf(Notice.Type.NORMAL)

    val noticeType: State<Notice.Type> get() = type

    fun showNotice(notice: Notice) {
        coroutineScope.launch { show(notice) }
    }

    /**
     * A new notice replaces the one on screen; its onClick runs when its action is pressed.
     */
    suspend fun show(notice: Notice) {
        hostState.currentSnackbarData?.dismiss()
        type.value = notice.type
        val result = hostState.showSnackbar(
            message = notice.text,
            actionLabel = notice.action,
            duration = if (notice.action == null) SnackbarDuration.Short else SnackbarDuration.Long
        )
        if (result == SnackbarResult.ActionPerformed) {
            notice.onClick?.invoke()
        }
    }
}
