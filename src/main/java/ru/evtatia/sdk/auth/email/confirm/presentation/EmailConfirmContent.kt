/*
 * Draws the e-mail confirmation form from a ConfirmViewState. Only a ConfirmContent draws the form
 * and the help button; any other state, such as Loading, leaves just the top bar and
 * ConditionalText. Every control only calls back to the caller, so the shown code, switch and
 * refusal change only when a new state comes in. The busy flag, derived from the content, disables
 * the code field, retry, resend, change of e-mail and the offers switch together. Notices from the
 * channel appear in the Scaffold's snackbar host, through a NoticeService built on the remembered
 * SnackbarHostState.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.ui.compose.AvailableFromTimer
import ru.evtatia.sdk.auth.ui.compose.ConditionalText
import ru.evtatia.sdk.auth.ui.compose.HelpButton
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemSwitchHtmlView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.marchcompose.extensions.observe

/** The digits of an e-mail code: the length that the routes give it. */
private const val CODE_LENGTH = 6

/**
 * The e-mail confirmation form: the code sent to the e-mail, the server's refusal of the last one,
 * a new code once the timer allows, another e-mail instead and, but in a change of e-mail, the
 * offers by e-mail, with the agreement that the remote settings give. Help is in the top bar but for WEBBANKIR; the system's back asks to drop the
 * process.
 */
@Composable
internal fun EmailConfirmContent(
    state: ConfirmViewState,
    notices: ReceiveChannel<Notice>,
    isCurrentUserAccountEmail: Boolean,
    remoteConfig: RemoteConfig?,
    processType: ProcessType,
    productType: Config.ProductType,
    onRetry: () -> Unit,
    onCodeEntered: (String) -> Unit,
    onOffersChecked: (Boolean) -> Unit,
    onResend: () -> Unit,
    onRestart: () -> Unit,
    onHelp: () -> Unit,
    onLinkClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the same host state survives recomposition; both the notice service and the
    // snackbar host use it.
    val noticeState = remember { SnackbarHostState() }
    // Bound to noticeState; it also keys the notice handler below, so a new service gets a new
    // handler.
    val noticeService = rememberNoticeService(noticeState)
    // Keyed on noticeService, so observe gets the same handler across recompositions. The handler
    // is built with null and cast unchecked to the type observe takes.
    @Suppress("UNCHECKED_CAST")
    notices.observe(remember(noticeService) { NoticeShowCoroutine(noticeService, null) as suspend (Notice) -> Unit })
    // The system back goes to onRestart, while the top bar's navigation click calls onBack, so the
    // two ways back lead to different callbacks.
    BackHandler(onBack = onRestart)
    // Null for Loading or for any state other than ConfirmContent; then neither the form nor the
    // help button is drawn.
    val content = state as? ConfirmContent
    // Checking the code or sending a new one: the form waits.
    val busy = content != null && (content.isConfirmEnabled || content.isProgress)
    // The help button shows only when there is content and the product is not WEBBANKIR. It is
    // disabled while isProgress is set, not for the whole busy flag.
    Scaffold(
        topBar = {
            TopBarDefault(title = "", onNavigationClick = onBack, actions = {
                if (content != null && productType != Config.ProductType.WEBBANKIR) HelpButton(onHelp, !content.isProgress)
            })
        },
        snackbarHost = { noticeHostContent(noticeState, noticeService)(it) },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (content != null) {
                // The column scrolls, so the whole form stays within reach when it is taller than
                // the screen.
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = YooTheme.dimens.spaceM),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The title's text depends only on isCurrentUserAccountEmail.
                    Text(
                        stringResource(if (isCurrentUserAccountEmail) R.string.auth_email_confirm_current_title else R.string.auth_email_confirm_title),
                        style = YooTheme.typography.title1,
                        textAlign = TextAlign.Center,
                    )
                    // content.email is formatted into the description string.
                    Text(
                        stringResource(R.string.auth_email_confirm_description, content.email),
                        Modifier.padding(top = YooTheme.dimens.spaceM),
                        color = YooTheme.colors.type.secondary,
                        textAlign = TextAlign.Center,
                        style = YooTheme.typography.body,
                    )
                    // Sized for CODE_LENGTH digits. Every change, short or full, goes to
                    // onCodeEntered, and the field is locked while busy.
                    ConfirmCodeInputView(
                        code = content.confirmCode,
                        modifier = Modifier.padding(top = YooTheme.dimens.space2XL),
                        codeLength = CODE_LENGTH,
                        enabled = !busy,
                        onValueChange = onCodeEntered,
                    )
                    // The refusal text and its retry button appear only when content.failure is
                    // not null.
                    if (content.failure != null) {
                        Text(
                            content.failure,
                            Modifier.padding(top = YooTheme.dimens.spaceM),
                            color = YooTheme.colors.type.alert,
                            textAlign = TextAlign.Center,
                            style = YooTheme.typography.caption1,
                        )
                        // Disabled while busy, like every other control in the form.
                        FlatButtonView(stringResource(R.string.auth_loading_retry_action), enabled = !busy, onClick = onRetry)
                    }
                    // The timer gets the action text, the timer text, content.nextAvailableFrom,
                    // whether it is enabled, and onResend; it is disabled while busy.
                    AvailableFromTimer(
                        Modifier.padding(top = YooTheme.dimens.spaceM),
                        R.string.auth_email_confirm_retry_action_text,
                        R.string.auth_email_confirm_retry_timer_text,
                        content.nextAvailableFrom,
                        !busy,
                        onResend,
                    )
                    // Shown whenever there is content, whatever the process type.
                    FlatButtonView(stringResource(R.string.auth_email_confirm_change_email), enabled = !busy, onClick = onLinkClick)
                    // The offers switch is left out in a change of e-mail and for WEBBANKIR, so
                    // those flows never send onOffersChecked from here.
                    if (processType != ProcessType.CHANGE_EMAIL && productType != Config.ProductType.WEBBANKIR) {
                        // A click sends the opposite of the shown value; the switch itself moves
                        // only when the next state carries the new choice.
                        ItemSwitchHtmlView(
                            title = stringResource(R.string.auth_email_confirm_offers),
                            modifier = Modifier.fillMaxWidth().padding(top = YooTheme.dimens.spaceM),
                            isChecked = content.offersIsChecked,
                            isEnabled = !busy,
                            onClick = { onOffersChecked(!content.offersIsChecked) },
                        )
                    }
                    // Drawn only when remote settings are present and give an agreement title.
                    remoteConfig?.userWithEmailAgreementTitle?.let {
                        ClickableHtmlText(
                            modifier = Modifier.padding(vertical = YooTheme.dimens.spaceM),
                            text = it,
                            style = YooTheme.typography.caption2.copy(color = YooTheme.colors.type.secondary, textAlign = TextAlign.Center),
                        )
                    }
                }
            }
            // Sits outside the content check, so it is composed for every state; when there is no
            // content, busy is false.
            ConditionalText(busy)
        }
    }
}
