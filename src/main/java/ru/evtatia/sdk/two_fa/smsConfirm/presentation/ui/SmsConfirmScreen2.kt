/*
 * Lays out the SMS screen in a Scaffold. The top bar and body come from slots fed with the screen
 * state. Notices arrive on a channel and are shown through a notice service on a remembered
 * SnackbarHostState. The bottom bar, with the resend timer and the help button, appears only for
 * the code entry. The second overload of the same name draws that code entry and takes over system
 * back; callbacks are passed through unchanged.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.utils.AvailableFromTimerView
import ru.evtatia.sdk.two_fa.utils.CodeEntryContent

/**
 * The SMS screen: [store] in the body, the notices of [noticeService] over it, and below the code
 * entry a new code after the timer and the help.
 */
@Composable
internal fun SmsConfirmScreen2(
    store: SmsConfirmStore,
    noticeService: ReceiveChannel<Notice>,
    onBackAction: () -> Unit,
    onRetryAction: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onShowHelp: () -> Unit,
) {
    // Remembered, so snackbars queued on it survive recomposition; NoticeSlot gets this same host
    // to draw them.
    val hostState = remember { SnackbarHostState() }
    val notices = rememberNoticeService(hostState)
    // Each notice taken from the channel is shown on the host above.
    noticeService.observe { notices.show(it) }
    // Created here so the body keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()
    Scaffold(
        topBar = { TopBarDefault(navigationIcon = null, content = { TopBarSlot(store, onBackAction) }) },
        snackbarHost = { NoticeSlot(hostState, notices) },
        bottomBar = {
            if (store is SmsConfirmContent) {
                // Loading and the full-screen failure get no bottom bar.
                Column(Modifier.fillMaxWidth()) {
                    // Resend is allowed only while no code is being checked; the timer itself
                    // picks between the countdown and the button.
                    AvailableFromTimerView(store.nextAvailableFrom, !store.enabledProgressIndicator, onRetryAction)
                    // Help is locked during a check, like resend.
                    FlatButtonView(stringResource(R.string.two_fa_sms_help), enabled = !store.enabledProgressIndicator, onClick = onShowHelp)
                }
            }
        },
        backgroundColor = YooTheme.colors.theme.tintBg,
    ) { paddingValues ->
        ScreenContentSlot(paddingValues, store, scrollState, onCodeChanged, onBackAction)
    }
}

/** The code entry; system back leaves like the top bar's back. */
@Composable
internal fun SmsConfirmScreen2(contentState: ScrollState, store: SmsConfirmContent, onCodeChanged: (String) -> Unit, onBack: () -> Unit) {
    // While this is composed, system back calls onBack instead of the default back handling.
    BackHandler(onBack = onBack)
    // The phone is formatted into the description string.
    CodeEntryContent(
        title = stringResource(R.string.two_fa_sms_title),
        description = stringResource(R.string.two_fa_sms_description, store.phone),
        code = store.code,
        codeLength = store.codeLength,
        inProgress = store.enabledProgressIndicator,
        errorMessage = store.errorMessage,
        onCodeChanged = onCodeChanged,
        modifier = Modifier.verticalScroll(contentState),
    )
}
