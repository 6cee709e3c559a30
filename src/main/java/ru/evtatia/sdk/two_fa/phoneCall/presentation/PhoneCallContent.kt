/*
 * Three presentation markers and the composable that renders them inside a Scaffold. Notices from
 * the channel go to a snackbar host. Content shows the code entry, a timer for a new call and a
 * button for the next way. The back button and all inputs are disabled while a code is being
 * checked.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.utils.AvailableFromTimerView
import ru.evtatia.sdk.two_fa.utils.BackButton
import ru.evtatia.sdk.two_fa.utils.CodeEntryContent
import ru.evtatia.sdk.two_fa.utils.ErrorContent
import ru.evtatia.sdk.two_fa.utils.LoadingContent

/**
 * It has no branch of its own; the else branch shows the loader for it.
 */
internal data object PhoneCallLoading : PresentationMarker

/**
 * action is the button label, and onAction runs when that button is pressed.
 */
internal data class PhoneCallError(val title: String?, val description: String, val action: String, val onAction: () -> Unit) : PresentationMarker

/**
 * codeLength goes both into the description's format arguments and to the code entry.
 * hasNextSession only chooses the label of the lower button.
 */
internal data class PhoneCallUiContent(
    val code: String,
    val phone: String,
    val codeLength: Int,
    val nextAvailableFrom: LocalDateTime,
    val progress: Boolean,
    val errorMessage: String?,
    val hasNextSession: Boolean,
) : PresentationMarker

/** The phone-call screen: the digits of the calling number, a new call after the timer, another way. */
@Composable
internal fun PhoneCallContent(
    state: PresentationMarker,
    notices: ReceiveChannel<Notice>,
    onBack: () -> Unit,
    onRestart: () -> Unit,
    onNextSession: () -> Unit,
    onCodeChanged: (String) -> Unit,
) {
    // The host state is remembered so the same snackbar host survives recomposition.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // remember(noticeService) builds the handler once and builds it again only when the notice
    // service changes.
    notices.observe(remember(noticeService) { ShowNoticeCoroutine(noticeService, null) as suspend (Notice) -> Unit })
    // The back button stays enabled for loading and error markers, and for content while no
    // confirmation is in progress.
    Scaffold(
        topBar = { TopBarDefault(navigationIcon = null, content = { BackButton(onBack, state !is PhoneCallUiContent || !state.progress) }) },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = YooTheme.colors.theme.tintBg,
    ) { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            // The else branch covers PhoneCallLoading and any other PresentationMarker.
            when (state) {
                is PhoneCallError -> ErrorContent(state.title, state.description, state.action, state.onAction)
                is PhoneCallUiContent -> {
                    // weight(1f) gives the entry the height left over, keeping the timer and
                    // button at the bottom, and the scroll fits it on short screens.
                    CodeEntryContent(
                        title = stringResource(R.string.two_fa_phone_call_title),
                        description = stringResource(R.string.two_fa_phone_call_description, state.phone, state.codeLength),
                        code = state.code,
                        codeLength = state.codeLength,
                        inProgress = state.progress,
                        errorMessage = state.errorMessage,
                        onCodeChanged = onCodeChanged,
                        modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                    )
                    // onRestart is what the timer is given to start a new call; the timer is
                    // passed !progress as well.
                    AvailableFromTimerView(state.nextAvailableFrom, !state.progress, onRestart)
                    // Both labels lead to the same onNextSession; which way follows is decided
                    // outside this composable. The button is disabled while a code is being
                    // checked.
                    FlatButtonView(
                        stringResource(if (state.hasNextSession) R.string.two_fa_phone_call_other_way else R.string.two_fa_phone_call_again),
                        Modifier.fillMaxWidth(),
                        enabled = !state.progress,
                        onClick = onNextSession,
                    )
                }
                else -> LoadingContent()
            }
        }
    }
}
