/*
 * Renders the VK ID screen as a scaffold with a top bar, a notice host and a body chosen from the
 * current VkIdState. Notices come in on a channel and go to a notice service that shares a
 * remembered notice state with NoticeHost, so each received notice appears in the snackbar slot.
 * For the Default state, the body is a centered progress spinner that fills the padded area.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.acceptTerms.presentation.rememberNoticeState
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

/**
 * Centers a circular progress indicator in all available space and tints it with the theme tint
 * colour; the test tag lets UI tests find the spinner.
 */
@Composable
internal fun VkIdProgress() {
    Box(
        modifier = Modifier
            .testTag("VkIdScreenTestTags.progress")
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = YooTheme.themeTintColor()
        )
    }
}

/**
 * The state argument picks what the body draws, and onBack is passed only to the top bar.
 */
@Composable
fun VkIdContentBody(
    state: VkIdState,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit
) {
    // Both values are remembered so that the service, and the host that reads the same state,
    // survive recomposition.
    val noticeState = rememberNoticeState()
    val noticeService = rememberNoticeService(noticeState)
    notices.observe { it.show(noticeService) }

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            VkIdTopBarContent(onBack = onBack)
        },
        snackbarHost = {
            NoticeHost(noticeState, noticeService)
        },
        backgroundColor = YooTheme.tintBackgroundColor(),
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
            ) {
                // The Default state maps to the spinner, drawn inside the column that already
                // carries the scaffold padding.
                when (state) {
                    VkIdState.Default -> VkIdProgress()
                }
            }
        }
    )
}
