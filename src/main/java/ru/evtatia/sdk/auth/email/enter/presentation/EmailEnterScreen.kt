/*
 * Binds the e-mail entry form to its RuntimeViewModel. States are collected into a nullable state,
 * effects either open the next route or send alerts, and exceptions send a default alert. Alerts
 * pass through a remembered rendezvous Channel, which the form's notice handler drains into its
 * snackbar. Until the first state arrives the screen draws nothing and sends no action; after that
 * it sends CheckExpiration once, and each keystroke sends EmailChanged with the validity from
 * isEmail. Loading and EmailContent draw the same form, with Loading marking it as in progress.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.enter.CheckExpiration
import ru.evtatia.sdk.auth.email.enter.EmailChanged
import ru.evtatia.sdk.auth.email.enter.EmailContent
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterEffect
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.auth.email.enter.Loading
import ru.evtatia.sdk.auth.email.enter.SendEmail
import ru.evtatia.sdk.auth.email.enter.ShowFailureMessage
import ru.evtatia.sdk.auth.email.enter.ShowNextRegistrationStep
import ru.evtatia.sdk.auth.email.enter.ShowNextStep
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.TextInputView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** Whether the text is an e-mail address. */
internal fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * The e-mail step: the form over its view model, which first checks that the process has not
 * expired. The step the server names next opens, a refusal shows as a notice or in the form.
 */
@Composable
internal fun EmailEnterScreen(
    viewModel: RuntimeViewModel<EmailEnterState, EmailEnterAction, EmailEnterEffect>,
    route: AuthRoute.EmailEnter,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    // Used only for the default error text in the exception handler.
    val context = LocalContext.current
    // Remembered so effects, exceptions and the form share one channel across recompositions. A
    // send waits until the form's observer takes the notice.
    val notices = remember { Channel<Notice>() }
    // Both success effects call navigationActions.open with the returned process and the current
    // route. A failure is mapped to text by resourceMapper and sent as an alert.
    viewModel.effects.observe { effect ->
        when (effect) {
            is ShowNextStep -> navigationActions.open(effect.process, route)
            is ShowNextRegistrationStep -> navigationActions.open(effect.process, route)
            is ShowFailureMessage -> notices.send(Notice.alert(resourceMapper.map(effect.failure)))
        }
    }
    // Any exception from the view model shows the same default error, whatever its cause.
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    // Null until the view model sends its first state.
    val state by viewModel.states.observeFlowAsUiState<EmailEnterState, EmailEnterState?>(null) { it }
    // The return leaves the composable while there is no state, so no form is drawn and the
    // CheckExpiration below is not launched yet.
    val content = when (val shown = state ?: return) {
        is EmailContent -> shown
        is Loading -> shown.content
    }
    // The form's error is the server's refusal mapped to text. Submit uses the route's process
    // type and id, and back goes to navigationActions.back.
    EmailEnterForm(
        content,
        state is Loading,
        content.error?.let { resourceMapper.map(it.toFailure()) },
        notices,
        { viewModel.handleAction(EmailChanged(it, it.isEmail())) },
        { viewModel.handleAction(SendEmail(route.processType, route.processId)) },
        navigationActions::back,
    )
    // Keyed on Unit, this runs once while the screen stays in composition, after the first state
    // exists. A route with no expireAt sends null, which EmailEnterLogic treats as not expired.
    LaunchedEffect(Unit) { viewModel.handleAction(CheckExpiration(route.processType, route.processId, route.expireAt?.value)) }
}

/** The e-mail field, its mistake under it, and Continue, enabled for an e-mail address. */
@Composable
private fun EmailEnterForm(
    content: EmailContent,
    isProgress: Boolean,
    error: String?,
    notices: ReceiveChannel<Notice>,
    onEmailChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the snackbar host and the notice service share one host state across
    // recompositions.
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    // Keyed on noticeService, so observe keeps one handler across recompositions; the handler is
    // built with null and cast unchecked to the handler type.
    @Suppress("UNCHECKED_CAST")
    notices.observe(remember(noticeService) { ShowNoticeAction(noticeService, null) as suspend (Notice) -> Unit })
    // imePadding keeps the form above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TopBarDefault(title = "", onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(noticeState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            Text(
                stringResource(R.string.auth_email_enter_title),
                Modifier.padding(horizontal = YooTheme.dimens.spaceM),
                style = YooTheme.typography.title1,
            )
            // The server's refusal takes priority. Otherwise the format error shows only for a
            // non-empty e-mail that is not valid, so an empty field shows no error. The field is
            // locked while the e-mail is being sent.
            TextInputView(
                value = content.email,
                onValueChange = onEmailChanged,
                modifier = Modifier.padding(start = YooTheme.dimens.spaceM, top = YooTheme.dimens.space2XL, end = YooTheme.dimens.spaceM),
                label = stringResource(R.string.auth_email_enter_input_label),
                error = error ?: stringResource(R.string.auth_email_enter_invalid_error).takeIf { content.email.isNotEmpty() && !content.emailIsValid },
                enabled = !isProgress,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
            )
            // enabled follows emailIsValid alone, while isProgress only drives the loading look of
            // the button.
            PrimaryButtonView(
                stringResource(R.string.auth_login_enter_action_text),
                Modifier.padding(YooTheme.dimens.spaceM).fillMaxWidth(),
                isLoading = isProgress,
                enabled = content.emailIsValid,
                onClick = onSubmit,
            )
        }
    }
}
