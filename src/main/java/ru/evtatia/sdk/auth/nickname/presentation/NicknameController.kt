/*
 * Runs the nickname step on screen. Each effect from the view model goes to a
 * NicknameStateHandler, and a success also opens the next step from this route. Exceptions go to a
 * DefaultErrorNotifier over the same notice channel that the form shows. Form events become
 * NicknameAction values for the view model.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.nickname.NicknameAction
import ru.evtatia.sdk.auth.nickname.NicknameState
import ru.evtatia.sdk.auth.nickname.NicknameSuccess
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

/**
 * The nickname step: the form titled [title] over its view model. A saved nickname goes to
 * [onSuccess] with its message, and the step the server names next opens.
 */
@Composable
internal fun NicknameScreen(
    viewModel: RuntimeViewModel<NicknameContent, NicknameAction, NicknameState>,
    route: AuthRoute.Nickname,
    resourceMapper: ResourceMapper,
    title: String,
    resultData: ResultData,
    navigationActions: AuthNavigationActions,
    onSuccess: (UserAccount, String) -> Unit,
) {
    val context = LocalContext.current
    val notices = remember { Channel<Notice>() }
    // Remembered once, so it keeps the first route, context and callbacks across recompositions.
    val handler = remember { NicknameStateHandler(notices, resultData, onSuccess, resourceMapper, context, route) }
    viewModel.effects.observe { state ->
        handler(state)
        // Runs after the handler has been called with the same success.
        if (state is NicknameSuccess) navigationActions.open(state.process, route)
    }
    viewModel.exceptions.observe(remember { DefaultErrorNotifier(notices, context) }::notify)
    // Until the view model emits, the field shows route.nickname, or nothing when that is null.
    val state by viewModel.states.observeFlowAsUiState(NicknameContent(false, route.nickname.orEmpty())) { it }
    // Submit carries route.processId, the process this nickname is saved for.
    NicknameScreenWithNotices(
        state,
        notices,
        title,
        { viewModel.handleAction(NicknameAction.NicknameChanged(it)) },
        { viewModel.handleAction(NicknameAction.Submit(route.processId)) },
        remember { BackReference(navigationActions) },
    )
}
