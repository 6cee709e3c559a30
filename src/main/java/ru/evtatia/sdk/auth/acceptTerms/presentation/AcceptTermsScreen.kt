/*
 * Shows the terms-acceptance step and connects it to its view model. AcceptTermsScreen turns the
 * view model's effects and exceptions into navigation or alert notices, reduces its state to a
 * progress flag, and hands these to AcceptTermsContentScreen, which draws the title, text and
 * accept button. Notices go from the outer composable to the inner one through a single channel,
 * and the inner one shows each in a snackbar host. Pressing accept sends AcceptTermsAccepted for
 * the route's process, and a Next effect opens the route of the process it carries.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAccepted
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsAction
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEffect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsState
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** The terms step: the user accepts the terms of use and offers, and the process goes on. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AcceptTermsScreen(
    viewModel: RuntimeViewModel<AcceptTermsState, AcceptTermsAction, AcceptTermsEffect>,
    route: AuthRoute.AcceptTerms,
    config: Config,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    // Remembered so every recomposition sends into the same channel that the content screen
    // observes. As a default rendezvous channel, each send suspends until that observer takes the
    // notice.
    val notices = remember { Channel<Notice>() }
    viewModel.effects.observe { effect ->
        when (effect) {
            is AcceptTermsEffect.Next -> navigationActions.open(effect.process, route)
            is AcceptTermsEffect.ShowFailure -> notices.send(Notice.alert(resourceMapper.map(effect.failure)))
        }
    }
    // Any exception from the view model shows only the generic error text, whatever its cause.
    viewModel.exceptions.observe { notices.send(Notice.alert(resourceMapper.context.getString(R.string.auth_default_error))) }
    // Until the first state arrives the screen is not in progress. Only isProgress is carried over
    // from each state.
    val content by viewModel.states.observeFlowAsUiState(AcceptTermsContent(false)) { AcceptTermsContent(it.isProgress) }
    // The accept callback is remembered per view model and route. A new lambda is made only when
    // one of them changes, and it always sends the route's processId and processType.
    AcceptTermsContentScreen(
        content,
        notices,
        config,
        navigationActions::close,
        remember(viewModel, route) { { viewModel.handleAction(AcceptTermsAccepted(route.processId, route.processType)) } },
    )
    // Keyed on Unit, this runs once when the screen enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit, block = remember { AcceptTermsActionEffect(viewModel, route, null) as suspend CoroutineScope.() -> Unit })
}

/** The terms, with the host's own title for the agreement when it has one, and the button that accepts them. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AcceptTermsContentScreen(
    content: AcceptTermsContent,
    notices: ReceiveChannel<Notice>,
    config: Config,
    onClose: () -> Unit,
    onAccept: () -> Unit,
) {
    // The snackbar state and the notice service are remembered, so queued notices survive
    // recomposition.
    val snackbarState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarState)
    // The observer is rebuilt only when noticeService changes.
    notices.observe(remember(noticeService) { AcceptTermsNoticeEffect(noticeService, null) as suspend (Notice) -> Unit })
    // The top bar has an empty title, and its close icon calls onClose.
    Scaffold(
        topBar = { TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onClose) },
        snackbarHost = { NoticeHost(snackbarState, noticeService) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        Column(Modifier.padding(padding).padding(YooTheme.dimens.spaceM)) {
            // The default title string is used when there is no remote config or it has no
            // agreement title.
            Text(config.remoteConfig?.userAgreementTitle ?: stringResource(R.string.auth_accept_terms_title), style = YooTheme.typography.title1)
            Text(
                stringResource(R.string.auth_accept_terms_text),
                Modifier.padding(vertical = YooTheme.dimens.spaceM),
                color = descriptionTextColor(YooTheme),
                style = YooTheme.typography.body,
            )
            // The button shows loading while the state is in progress.
            PrimaryButtonView(stringResource(R.string.auth_accept_terms_action), Modifier.fillMaxWidth(), isLoading = content.isProgress, onClick = onAccept)
        }
    }
}
