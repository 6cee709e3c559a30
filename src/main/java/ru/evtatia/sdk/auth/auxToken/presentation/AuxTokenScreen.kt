/*
 * Connects the aux token screen to its view model. Effects finish the activity, and states are
 * mapped to markers that choose what is drawn. The request is sent on first composition, once for
 * each view model instance. View model exceptions become an alert through a channel read by the
 * stateless overload, which draws the close bar, a retry view on failure, and a spinner while
 * issuing.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.acceptTerms.presentation.tintBackgroundColor
import ru.evtatia.sdk.auth.api.account.model.themeTintColor
import ru.evtatia.sdk.auth.auxToken.AuxTokenAction
import ru.evtatia.sdk.auth.auxToken.AuxTokenActions
import ru.evtatia.sdk.auth.auxToken.AuxTokenClose
import ru.evtatia.sdk.auth.auxToken.AuxTokenEffect
import ru.evtatia.sdk.auth.auxToken.AuxTokenState
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeView
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** The screen while the token is being issued. */
internal data object AuxTokenProgress : AuxTokenMarker

/** The token is issued and the screen leaves. */
internal data object AuxTokenIssued : AuxTokenMarker

/** The server did not issue the token: [text] says why. */
internal data class AuxTokenFailure(val text: String) : AuxTokenMarker

/**
 * Issues an aux token of the rights of [scopes] for the client's session [sessionId], as the account
 * of [token], as soon as it shows; the activity finishes with the token in "auxToken", or without
 * one when closed.
 */
@Composable
internal fun AuxTokenScreen(
    viewModel: RuntimeViewModel<AuxTokenState, AuxTokenActions, AuxTokenEffect>,
    token: String,
    scopes: List<String>,
    sessionId: String,
    resourceMapper: ResourceMapper,
) {
    val context = LocalContext.current
    // LocalActivity can be null, and then the effects below do nothing.
    val activity = LocalActivity.current
    // Remembered so the sender and the observer share one channel across recompositions. Channel()
    // is a rendezvous channel, so send suspends until the notice is received.
    val notices = remember { Channel<Notice>() }
    viewModel.effects.observe { effect ->
        when (effect) {
            is AuxTokenEffect.Issued -> {
                // setResult comes before finish so the caller receives RESULT_OK with the token.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("auxToken", effect.auxToken))
                activity?.finish()
            }
            // No result is set, so the activity finishes with Android's default RESULT_CANCELED.
            AuxTokenEffect.Closed -> activity?.finish()
        }
    }
    // Every exception shows the same auth_default_error text.
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    // AuxTokenProgress is shown until the first state arrives.
    val state by viewModel.states.observeFlowAsUiState<AuxTokenState, AuxTokenMarker>(AuxTokenProgress) {
        when (it) {
            AuxTokenState.Issuing -> AuxTokenProgress
            is AuxTokenState.Failed -> AuxTokenFailure(resourceMapper.map(it.failure))
            // The when at the bottom has no branch for AuxTokenIssued, so the box stays empty
            // while the activity finishes.
            AuxTokenState.Issued -> AuxTokenIssued
        }
    }
    AuxTokenScreen(
        state = state,
        notices = notices,
        onClose = { viewModel.handleAction(AuxTokenClose) },
        onRetry = { viewModel.handleAction(AuxTokenAction(token, scopes, sessionId)) },
    )
    // Survives activity recreation, and holds the identity hash of the view model that was already
    // asked. On rotation the view model is kept, the hash matches, and no second request is sent.
    // After the saved state is restored into a new view model, the hashes differ and the request
    // is sent again.
    var requestedFor by rememberSaveable { mutableStateOf<Int?>(null) }
    // Keyed on Unit, so it runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        val current = System.identityHashCode(viewModel)
        if (requestedFor != current) {
            requestedFor = current
            viewModel.handleAction(AuxTokenAction(token, scopes, sessionId))
        }
    }
}

/**
 * Stateless: it draws only from its parameters, so it can be shown with any marker.
 */
@Composable
internal fun AuxTokenScreen(state: AuxTokenMarker, notices: ReceiveChannel<Notice>, onClose: () -> Unit, onRetry: () -> Unit) {
    // Remembered so the snackbar queue survives recomposition.
    val hostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(hostState)
    // Each notice received on the channel is shown through the notice service.
    notices.observe { it.show(noticeService) }
    // The top bar has an empty title; its close icon calls onClose.
    Scaffold(
        topBar = { TopBarDefault(title = "", navigationIcon = painterResource(R.drawable.ic_close_m), onNavigationClick = onClose) },
        snackbarHost = { NoticeHost(hostState, noticeService) },
        backgroundColor = YooTheme.tintBackgroundColor(),
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            when (state) {
                is AuxTokenFailure -> EmptyStateLargeView(
                    title = state.text,
                    actionName = stringResource(R.string.auth_loading_retry_action),
                    onActionClick = onRetry,
                )
                // The spinner uses the theme's tint color.
                AuxTokenProgress -> CircularProgressIndicator(color = YooTheme.themeTintColor())
            }
        }
    }
}
