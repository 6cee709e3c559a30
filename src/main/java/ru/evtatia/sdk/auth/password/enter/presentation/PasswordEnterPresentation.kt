/*
 * Connects the password-entry screen to its view model. Effects become alert notices, the
 * reset-process dialog flag, a support email, navigation or closing. View model exceptions become
 * a generic alert. Model states pass through toUiState into PasswordEnterScreen, whose callbacks
 * send actions back to the view model. One remembered notice channel is shared by effect handling,
 * the exception handler, sendSupportEmail and the screen.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.password.enter.PasswordEnterAction
import ru.evtatia.sdk.auth.password.enter.PasswordEnterEffect
import ru.evtatia.sdk.auth.password.enter.PasswordEnterModel
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ResetProcessDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.sendSupportEmail
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun PasswordEnterContent(
    viewModel: RuntimeViewModel<PasswordEnterModel, PasswordEnterAction, PasswordEnterEffect>,
    route: AuthRoute.PasswordEnter,
    config: Config,
    isDialog: Boolean,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // remember keeps one channel across recompositions, so every sender and the screen use the
    // same queue. A default Channel is rendezvous, so send suspends until a receiver takes the
    // notice.
    val noticeChannel = remember { Channel<Notice>() }
    // controls visibility of the reset process dialog
    var isProgress by rememberSaveable { mutableStateOf(false) }
    viewModel.effects.observe { effect ->
        when (effect) {
            is PasswordEnterEffect.ShowError -> noticeChannel.send(Notice.alert(resourceMapper.map(effect.failure)))
            // This only sets the flag; the reset dialog further down is shown while it is true.
            // rememberSaveable keeps the flag across configuration changes.
            PasswordEnterEffect.ShowProgress -> isProgress = true
            PasswordEnterEffect.ContactSupport -> context.sendSupportEmail(
                email = config.supportEmail,
                noticeChannel = noticeChannel
            )
            is PasswordEnterEffect.Navigate -> navigationActions.navigate(effect.next, route)
            PasswordEnterEffect.Back -> navigationActions.close()
        }
    }
    // Every exception from the view model is shown with the same default error string, not the
    // exception's own message.
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }
    // This initial state shows progress with an empty password until the first model state
    // arrives.
    val state: PasswordEnterState by viewModel.states.observeFlowAsUiState(
        PasswordEnterState(
            isProgress = true,
            password = "",
            error = null
        ),
        ::toUiState
    )
    // The arguments are positional, so their order must match PasswordEnterScreen's parameter
    // order.
    PasswordEnterScreen(
        state,
        noticeChannel,
        config.remoteConfig,
        isDialog,
        route.processType,
        config.productType,
        route.account,
        config.showServices,
        resourceMapper,
        navigationActions::back,
        { viewModel.handleAction(PasswordEnterAction.ForgotPasswordClick) },
        { viewModel.handleAction(PasswordEnterAction.PasswordInput(it)) },
        { viewModel.handleAction(PasswordEnterAction.PasswordSubmit(it, route.processId, route.expireAt.value, route.processType)) }
    )
    if (isProgress) {
        // Retry sends RetryClick to the view model, and dismissing clears the flag that keeps the
        // dialog visible.
        ResetProcessDialog(
            resourceMapper,
            route.processType,
            { viewModel.handleAction(PasswordEnterAction.RetryClick) },
            { isProgress = false }
        )
    }
    // Keyed on Unit, the start effect runs once when this composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) { PasswordEnterStartEffect(viewModel, route).invoke() }
}

/**
 * Progress keeps the typed password but always drops the error. Content carries both the password
 * and the error, with isProgress false.
 */
private fun toUiState(it: PasswordEnterModel) = when (it) {
    is PasswordEnterModel.Content -> PasswordEnterState(
        isProgress = false,
        password = it.password,
        error = it.error
    )
    is PasswordEnterModel.Progress -> PasswordEnterState(
        isProgress = true,
        password = it.password,
        error = null
    )
}
