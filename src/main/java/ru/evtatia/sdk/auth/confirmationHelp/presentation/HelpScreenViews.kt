/*
 * Draws the confirmation-help screen inside a Scaffold. The top bar gets a flag that flips once
 * the body is scrolled away from its start. Notices received from the channel reach a
 * snackbar-based notice host. The scrollable body draws anything only when the state is a
 * HelpState; any other marker leaves it empty. The title and description are always shown for a
 * HelpState, but the support button appears only when showNotices is true. Each element carries a
 * test tag so UI tests can find it.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.descriptionTextColor
import ru.evtatia.sdk.auth.acceptTerms.presentation.screenBackgroundColor
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun HelpScreenContent(
    state: ConfirmationHelpMarker,
    notices: ReceiveChannel<Notice>,
    onHelpClick: () -> Unit,
    onBack: () -> Unit,
) {
    // One SnackbarHostState is shared by the notice service and NoticeHost, so notices sent
    // through the service appear in that host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // True once the scroll position has left the start
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }
    // Keyed on noticeService, so the handler is rebuilt only when the service instance changes.
    notices.observe(remember(noticeService) { ShowNoticeHandler(noticeService) })
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { HelpTopBar(onBack, isScrolled.value) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeService) },
        backgroundColor = screenBackgroundColor(YooTheme),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // The is check smart-casts state to HelpState for the call below. Any other
            // ConfirmationHelpMarker, such as the initial state, leaves the column empty.
            if (state is HelpState) {
                // HelpNoticesContent emits the text column and the button as separate children of
                // the enclosing Column, which spaces them with SpaceBetween.
                HelpNoticesContent(state, onHelpClick)
            }
        }
    }
}

@Composable
internal fun HelpNoticesContent(state: HelpState, onHelpClick: () -> Unit) {
    // Only the texts get horizontal padding here; the button applies its own padding on every
    // side.
    Column(modifier = Modifier.padding(horizontal = YooTheme.dimens.spaceM)) {
        HelpTitleText(state.title)
        HelpDescriptionText(state.description)
    }
    // When showNotices is false, no button is drawn, so onHelpClick cannot be triggered.
    if (state.showNotices) {
        HelpPrimaryButton(onHelpClick)
    }
}

@Composable
internal fun HelpTitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("HelpScreenTestTags.titleText"),
        color = YooTheme.themeTintColor(),
        style = YooTheme.typography.title1,
    )
}

@Composable
internal fun HelpDescriptionText(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.descriptionText"),
        color = descriptionTextColor(YooTheme),
        style = YooTheme.typography.body,
    )
}

@Composable
internal fun HelpPrimaryButton(onClick: () -> Unit) {
    PrimaryButtonView(
        stringResource(id = R.string.auth_phone_confirmation_help_action),
        Modifier
            .fillMaxWidth()
            .padding(YooTheme.dimens.spaceM)
            .testTag("HelpScreenTestTags.supportButton"),
        false,
        true,
        onClick,
    )
}
