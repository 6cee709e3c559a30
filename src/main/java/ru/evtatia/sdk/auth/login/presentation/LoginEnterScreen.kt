/*
 * Runs the login step on screen: it collects the view model's results, exceptions and states, and
 * turns form events into actions. A Next result opens the process's step from this route. A
 * Refused result and any exception become alert notices on a channel that LoginScreen shows.
 */
package ru.evtatia.sdk.auth.login.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.login.LoginAction
import ru.evtatia.sdk.auth.login.LoginResult
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/** The login step: the form over its view model; the step the server names next opens, a refusal shows as a notice. */
@Composable
internal fun LoginEnterScreen(
    viewModel: RuntimeViewModel<LoginUiState, LoginAction, LoginResult>,
    route: AuthRoute.LoginEnter,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
) {
    val context = LocalContext.current
    // Remembered, so one channel lives across recompositions.
    val notices = remember { Channel<Notice>() }
    viewModel.effects.observe { result ->
        when (result) {
            is LoginResult.Next -> navigationActions.open(result.process, route)
            is LoginResult.Refused -> notices.send(Notice.alert(resourceMapper.map(result.failure)))
        }
    }
    // Exceptions show a generic error text, not their own message.
    viewModel.exceptions.observe { notices.send(Notice.alert(context.getString(R.string.auth_default_error))) }
    // Until the view model emits, the form shows an empty, idle login.
    val state by viewModel.states.observeFlowAsUiState(LoginContent(false, "")) { it }
    // Continue carries the route's processId, so the login goes to the process this route was
    // opened for.
    LoginScreen(
        state,
        notices,
        navigationActions::back,
        { viewModel.handleAction(LoginAction.LoginChanged(it)) },
        { viewModel.handleAction(LoginAction.NextClick(route.processId)) },
    )
}
