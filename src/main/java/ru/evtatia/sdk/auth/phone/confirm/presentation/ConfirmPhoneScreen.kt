/*
 * Renders the phone confirmation screen in Compose: a Scaffold with a top bar and a notice
 * snackbar host, whose body shows nothing while the state is Loading and the code entry form once
 * it is Content. User actions all leave through the callback parameters, and the screen keeps only
 * UI-local state (snackbar host, notice service, scroll position), which remember holds across
 * recompositions. One scroll state is shared by the scrolling form and the top bar, which receives
 * a derived "scrolled" flag. While Content.isProgress is true, the code input and the resend timer
 * both receive !isProgress, so they are passed false.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.flow.Flow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.AvailableFromTimer
import ru.evtatia.sdk.auth.ui.compose.ConditionalText
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

@Composable
internal fun ConfirmPhoneScreen(
    state: PhoneConfirmUiState,
    notices: Flow<Notice>,
    processType: ProcessType,
    productType: Config.ProductType,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onValueChange: (String) -> Unit,
    onHelpClick: () -> Unit,
    onForgot: () -> Unit
) {
    // The snackbar host state is created once and shared by the notice service and NoticeHost, so
    // notices shown through the service appear in the Scaffold's snackbar slot.
    val snackbarHostState = remember { SnackbarHostState() }
    val service = rememberNoticeService(snackbarHostState)
    // Hoisted here rather than inside ConfirmPhoneContent so the same scroll position also drives
    // the top bar flag below.
    val scrollState = rememberScrollState()
    // The top bar reacts once the content has been scrolled away from the top
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }

    // Each Notice emitted by the flow is handed to the notice service for display.
    notices.observe { service.show(it) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            PhoneConfirmTopBar(onBack, isScrolled.value, productType, state, onHelpClick)
        },
        snackbarHost = { NoticeHost(snackbarHostState, service) },
        backgroundColor = YooTheme.colors.background.default,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Loading deliberately renders nothing inside the box, so only the top bar and
            // snackbar host are visible until Content arrives.
            when (state) {
                is Loading -> Unit
                is Content -> ConfirmPhoneContent(
                    scrollState = scrollState,
                    state = state,
                    processType = processType,
                    onValueChange = onValueChange,
                    onReload = onReload,
                    onForgot = onForgot,
                )
            }
        }
    }
}

@Composable
internal fun ConfirmPhoneContent(
    scrollState: ScrollState,
    state: Content,
    processType: ProcessType,
    onValueChange: (String) -> Unit,
    onReload: () -> Unit,
    onForgot: () -> Unit
) {
    // The same medium spacing serves as the side padding and as the gap around the forgot and
    // resend buttons.
    val spaceM = YooTheme.dimens.spaceM
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = spaceM),
        verticalArrangement = Arrangement.Center
    ) {
        // The inner column groups the title, input, error, description and forgot button into one
        // block, so the outer column's centered arrangement places that block and the timer as two
        // units.
        Column {
            stringResource(R.string.auth_phone_confirm_title).showTitle()

            ConfirmCodeInputView(
                code = state.confirmCode,
                modifier = Modifier
                    .padding(top = YooTheme.dimens.space3XL)
                    .testTag("PhoneConfirmTestTags.smsCodeInput"),
                codeLength = state.codeLength,
                enabled = !state.isProgress,
                onValueChange = { onValueChange(it) }
            )

            // A null failure emits nothing, so the error line takes no space when there is no
            // error.
            state.failure.showCodeError()

            // The description needs the phone number as a format argument, so it is skipped
            // entirely when the phone is unknown.
            if (state.phone != null) {
                stringResource(R.string.auth_phone_confirm_description, state.phone).showDescription()
            }

            // The forgot button is offered only in the email-change process; other process types
            // never see it.
            if (processType == ProcessType.CHANGE_EMAIL) {
                FlatButtonView(
                    text = stringResource(R.string.auth_phone_confirm_forgot),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = spaceM, start = spaceM, end = spaceM)
                        .testTag("PhoneConfirmTestTags.forgotButton"),
                    onClick = onForgot
                )
            }
        }

        AvailableFromTimer(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = spaceM)
                .testTag("PhoneConfirmTestTags.resendSmsButton"),
            R.string.auth_phone_confirm_retry_action_text,
            R.string.auth_phone_confirm_retry_timer_text,
            state.nextAvailableFrom,
            !state.isProgress,
            onReload,
        )
    }
    // Emitted after the column, so it lands in the caller's Box as a sibling of the form and is
    // centered by the box's alignment.
    ConditionalText(state.isProgress)
}

/**
 * Extension on a nullable string: a null receiver draws nothing, a non-null one draws an
 * alert-colored caption cut to two lines with an ellipsis.
 */
@Composable
internal fun String?.showCodeError() {
    if (this != null) {
        Text(
            text = this,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = YooTheme.dimens.spaceXL)
                .testTag("PhoneConfirmTestTags.codeErrorText"),
            color = YooTheme.colors.type.alert,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = YooTheme.typography.caption1
        )
    }
}

/**
 * Secondary-colored body text, cut to two lines with an ellipsis.
 */
@Composable
internal fun String.showDescription() {
    Text(
        text = this,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = YooTheme.dimens.space2XL)
            .testTag("PhoneConfirmTestTags.descriptionText"),
        color = YooTheme.colors.type.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = YooTheme.typography.body
    )
}

/**
 * Unlike the error and description, the title sets no line limit, so a long title wraps over as
 * many lines as it needs.
 */
@Composable
internal fun String.showTitle() {
    Text(
        text = this,
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneConfirmTestTags.titleText"),
        color = YooTheme.colors.type.primary,
        textAlign = TextAlign.Center,
        style = YooTheme.typography.title1
    )
}
