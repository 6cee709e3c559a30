/*
 * Draws the nickname entry screen as a Scaffold with a back top bar, a notice snackbar host and a
 * form holding a title, a single-line text input and a submit button. Notices from the channel are
 * shown through a notice service remembered against one SnackbarHostState, and the NoticeHost uses
 * that same state and service. Typed text is kept in local state and passed on to
 * onNicknameChanged. The caller's NicknameContent drives the rest: isProgress disables the input
 * and puts the button in its loading state, and the button is enabled only while the state's
 * nickname is non-empty.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun NicknameScreenWithNotices(
    state: NicknameContent,
    notices: ReceiveChannel<Notice>,
    title: String,
    onNicknameChanged: (String) -> Unit,
    onActionClick: () -> Unit,
    onBack: () -> Unit
) {
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // Each notice received from the channel goes to noticeService, which shares noticeState with
    // the NoticeHost in the snackbar slot.
    notices.observe { notice -> noticeService.show(notice) }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { NicknameTopBar(onBackClick = onBack) },
        snackbarHost = { NoticeHost(noticeState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            NicknameForm(
                state = state,
                title = title,
                onNicknameChanged = onNicknameChanged,
                onActionClick = onActionClick,
            )
        }
    }
}
@Composable
internal fun NicknameForm(
    state: NicknameContent,
    title: String,
    onNicknameChanged: (String) -> Unit,
    onActionClick: () -> Unit
) {
    // This is a local copy of the text, seeded once from state.nickname. Because remember has no
    // key, later changes to state.nickname do not reset it, so the field keeps showing what the
    // user typed.
    val nicknameState = remember {
        mutableStateOf(state.nickname)
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // weight(1f) gives the scrolling part all the height left after the button, which keeps
        // the button pinned below it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                title,
                modifier = Modifier
                    .padding(horizontal = YooTheme.dimens.spaceM)
                    .testTag("NicknameScreenTestTags.titleText"),
                style = YooTheme.typography.title1
            )
            // The field is disabled while state.isProgress is true, so the text cannot change
            // during a submit.
            TextInputView(
                nicknameState.value,
                {
                    // Input longer than 100 characters is ignored
                    if (it.length <= 100) {
                        // The local field and the callback both update only when the new text is
                        // within the limit. For example, pasting 101 characters is dropped whole
                        // and the previous text stays.
                        nicknameState.value = it
                        onNicknameChanged(it)
                    }
                },
                Modifier
                    .padding(
                        start = YooTheme.dimens.spaceM,
                        top = YooTheme.dimens.space2XL,
                        end = YooTheme.dimens.spaceM
                    )
                    .testTag("NicknameScreenTestTags.nicknameInput"),
                label = stringResource(R.string.auth_nickname_input_label),
                singleLine = true,
                enabled = !state.isProgress
            )
        }
        // Enablement reads state.nickname rather than nicknameState, so it follows whatever value
        // the caller passes back after onNicknameChanged.
        PrimaryButtonView(
            stringResource(R.string.auth_nickname_action_text),
            Modifier
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceL,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
                .fillMaxWidth()
                .testTag("NicknameScreenTestTags.submitButton"),
            isLoading = state.isProgress,
            enabled = state.nickname.isNotEmpty(),
            onClick = onActionClick
        )
    }
}
