package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService

/** The login screen's notices; under a tinted status bar they keep clear of it. */
@Composable
internal fun NoticeHostContent(tintedStatusBar: Boolean, noticeState: SnackbarHostState, noticeService: NoticeService) =
    NoticeHost(noticeState, noticeService, if (tintedStatusBar) Modifier.statusBarsPadding() else Modifier)
