/*
 * Binds the phone-confirmation view model to the ConfirmPhoneScreen views. Effects either open the
 * next step from this route or raise an alert with the resource mapper's text for a refusal, and
 * view-model exceptions raise an alert with the default error. Resend and each code change are
 * forwarded as actions. The support action opens an email client in a coroutine of the screen's
 * scope.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirmEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.openEmailClient
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * The phone confirmation step: the code form over its view model, which has the code sent when the
 * screen opens. The right code opens the step the server names next; a user who no longer has the
 * phone writes to support.
 */
@Composable
internal fun PhoneConfirmScreen(
    viewModel: RuntimeViewModel<PhoneConfirmUiState, PhoneConfirmAction, PhoneConfirmEffect>,
    route: AuthRoute.PhoneConfirm,
    productType: Config.ProductType,
    supportEmail: String,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
    onHelp: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Unbuffered and remembered; the views receive notices through one remembered receiveAsFlow,
    // so each notice goes to a single collector.
    val notices = remember { Channel<Notice>() }
    // A refusal here is one that came while no form was shown; failures once the form exists
    // appear in the form instead.
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneConfirmEffect.Next -> navigationActions.open(effect.process, route)
            is PhoneConfirmEffect.Refused -> notices.send(Notice.alert(resourceMapper.map(effect.failure)))
        }
    }
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    // Starts from Loading, matching the logic's first state.
    val state by viewModel.states.observeFlowAsUiState<PhoneConfirmUiState, PhoneConfirmUiState>(Loading) { it }
    ConfirmPhoneScreen(
        state,
        remember { notices.receiveAsFlow() },
        route.processType,
        productType,
        navigationActions::back,
        { viewModel.handleAction(PhoneConfirmAction.ResendClick) },
        { viewModel.handleAction(PhoneConfirmAction.CodeChanged(it)) },
        onHelp,
        { scope.launch { openEmailClient(context, supportEmail, notices) } },
    )
    // Keyed on Unit, the launched block runs once on entering composition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, PhoneConfirmActionEmitter(viewModel, route, null) as suspend CoroutineScope.() -> Unit)
}
