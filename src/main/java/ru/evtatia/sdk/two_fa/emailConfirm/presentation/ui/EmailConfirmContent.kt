/*
 * Renders one EmailConfirmUiModel inside a Scaffold and turns user input into the given callbacks.
 * Notices arriving on the channel are shown in a snackbar. Init shows a loader, Error shows
 * ErrorContent, and Content shows the code form with its buttons. While Content.progress is true,
 * every input and button is disabled, so nothing is sent twice during a check.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.utils.AvailableFromTimerView
import ru.evtatia.sdk.two_fa.utils.BackButton
import ru.evtatia.sdk.two_fa.utils.ErrorContent
import ru.evtatia.sdk.two_fa.utils.LoadingContent

/** The e-mail screen: the code is sent with the confirm button, a new one after the timer. */
@Composable
internal fun EmailConfirmContent(
    ui: EmailConfirmUiModel,
    notices: ReceiveChannel<Notice>,
    onCodeChanged: (String) -> Unit,
    onRestartSession: () -> Unit,
    onConfirm: () -> Unit,
    onShowHelp: () -> Unit,
    onBack: () -> Unit,
) {
    // The host state is remembered, so the same snackbar host survives recomposition and a shown
    // notice is not lost.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Each Notice taken from the channel is passed to the notice service, which shows it through
    // hostState.
    notices.observe { noticeService.show(it) }
    // The back button stays enabled in Init and Error, and in Content whenever no confirmation is
    // in progress.
    Scaffold(
        topBar = { TopBarDefault(navigationIcon = null, content = { BackButton(onBack, ui !is EmailConfirmUiModel.Content || !ui.progress) }) },
        snackbarHost = noticeHostContent(hostState, noticeService),
        backgroundColor = YooTheme.colors.theme.tintBg,
    ) { paddingValues ->
        Column(Modifier.fillMaxSize().padding(paddingValues)) {
            // The when covers all three sealed subtypes with no else branch, so a new subtype must
            // get its own branch here.
            when (ui) {
                is EmailConfirmUiModel.Init -> LoadingContent()
                is EmailConfirmUiModel.Error -> ErrorContent(ui.title, ui.description, ui.actionTitle, ui.onAction)
                is EmailConfirmUiModel.Content -> {
                    // weight(1f) gives the texts and field the height left over, which keeps the
                    // button, timer and help at the bottom. The scroll lets them fit on short
                    // screens.
                    Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(YooTheme.dimens.spaceM)) {
                        Text(stringResource(R.string.two_fa_email_title), style = YooTheme.typography.title1, color = YooTheme.colors.type.primary)
                        // The e-mail address is inserted as the string's format argument.
                        Text(
                            stringResource(R.string.two_fa_email_description, ui.email),
                            Modifier.padding(vertical = YooTheme.dimens.spaceM),
                            style = YooTheme.typography.body,
                            color = YooTheme.colors.type.secondary,
                        )
                        // errorMessage, when not null, is shown with the field. The field asks for
                        // a numeric keyboard and stays on one line.
                        TextInputView(
                            value = ui.confirmCode,
                            onValueChange = onCodeChanged,
                            label = stringResource(R.string.two_fa_email_code),
                            error = ui.errorMessage,
                            enabled = !ui.progress,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                            singleLine = true,
                        )
                    }
                    // The button shows its loader while progress is true and can be pressed only
                    // when enabledConfirmAction is set.
                    PrimaryButtonView(
                        stringResource(R.string.two_fa_email_confirm),
                        Modifier.fillMaxWidth().padding(horizontal = YooTheme.dimens.spaceM),
                        isLoading = ui.progress,
                        enabled = ui.enabledConfirmAction,
                        onClick = onConfirm,
                    )
                    // The timer gets the time a new code may be asked for, whether no confirmation
                    // is running, and the restart callback.
                    AvailableFromTimerView(ui.nextAvailableFrom, !ui.progress, onRestartSession)
                    // The help button is disabled while a code is being checked, like every other
                    // input on the screen.
                    FlatButtonView(stringResource(R.string.two_fa_email_help), enabled = !ui.progress, onClick = onShowHelp)
                }
            }
        }
    }
}
