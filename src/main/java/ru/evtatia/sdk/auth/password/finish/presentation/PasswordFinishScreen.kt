/*
 * Shows the password-finish screen and turns its effect into navigation. PasswordFinishScreen
 * links the view model to plain views: states are collected into the drawn content, effects pick
 * close or reset, and view-model exceptions become alert notices. Those notices travel through a
 * channel that PasswordFinishViews observes into its snackbar host. The done button goes through
 * the logic as DoneClick, while the top bar's close icon calls navigationActions.close directly.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.password.finish.PasswordFinishAction
import ru.evtatia.sdk.auth.password.finish.PasswordFinishEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** The only thing the password-finish screen shows: the password is set. */
internal data object PasswordFinishContent : PasswordFinishLambdaContract

/**
 * The password-finish step: once a recovered password is set, the user signs in again with it; a
 * changed password ends the flow.
 */
@Composable
internal fun PasswordFinishScreen(
    viewModel: RuntimeViewModel<PasswordFinishLambdaContract, PasswordFinishAction, PasswordFinishEffect>,
    route: AuthRoute.PasswordFinish,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // An unbuffered channel, remembered across recompositions: each send waits until the views'
    // observer takes the notice.
    val notices = remember { Channel<Notice>() }
    // Only CHANGE_PASSWORD closes; any other process type, and a null one, resets.
    viewModel.effects.observe { effect ->
        if (effect.processType == ProcessType.CHANGE_PASSWORD) navigationActions.close() else navigationActions.reset()
    }
    // Any exception from the view model shows the same default error text, whatever its cause.
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    // Starts from PasswordFinishContent and passes each state through unchanged.
    val state by viewModel.states.observeFlowAsUiState<PasswordFinishLambdaContract, PasswordFinishLambdaContract>(PasswordFinishContent) { it }
    // Done is sent to the logic as DoneClick, which answers with the effect handled above.
    PasswordFinishViews(state, notices, navigationActions::close) { viewModel.handleAction(PasswordFinishAction.DoneClick) }
    // Keyed on Unit, the launched block runs once when the screen enters composition and is not
    // restarted by recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, PasswordFinishActionEmitter(viewModel, route, null) as suspend CoroutineScope.() -> Unit)
}

@Composable
private fun PasswordFinishViews(
    state: PasswordFinishLambdaContract,
    notices: ReceiveChannel<Notice>,
    onClose: () -> Unit,
    onDone: () -> Unit,
) {
    val noticeState = remember { SnackbarHostState() }
    // The service and NoticeHost below share noticeState.
    val noticeService = rememberNoticeService(noticeState)
    // Keyed on noticeService, the shower is made again only when the service changes.
    @Suppress("UNCHECKED_CAST")
    notices.observe(remember(noticeService) { PasswordFinishNoticeShower(noticeService, null) as suspend (Notice) -> Unit })
    Scaffold(
        topBar = { TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onClose) },
        snackbarHost = { NoticeHost(noticeState, noticeService) },
        backgroundColor = YooTheme.colors.background.default,
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // Any state other than PasswordFinishContent leaves the column empty.
            if (state == PasswordFinishContent) {
                Text(stringResource(R.string.auth_password_finish_title), Modifier.padding(horizontal = YooTheme.dimens.spaceM), style = YooTheme.typography.title1)
                // weight(1f) gives this text all spare height, pushing the button to the bottom of
                // the column.
                Text(
                    stringResource(R.string.auth_password_finish_text),
                    Modifier.padding(YooTheme.dimens.spaceM).weight(1f),
                    color = YooTheme.colors.type.secondary,
                    style = YooTheme.typography.body,
                )
                PrimaryButtonView(stringResource(R.string.auth_password_finish_action_text), Modifier.padding(YooTheme.dimens.spaceM).fillMaxWidth(), onClick = onDone)
            }
        }
    }
}
