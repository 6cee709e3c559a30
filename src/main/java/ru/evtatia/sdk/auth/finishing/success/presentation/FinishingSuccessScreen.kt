/*
 * Hosts the finishing-success step. On first composition it sends the route's auth result to the
 * view model, maps each view-model state to a UI state for FinishingContent, passes effects to
 * SmsEffectHandler and sends exceptions to a default error notice. A saved boolean shared with the
 * Acquire handlers controls an access dialog: onContinue raises it, and each handler lowers it
 * after sending AcquireAction. Dismissing the dialog any other way resets the auth navigation.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.finishing.success.AuthResultAction
import ru.evtatia.sdk.auth.finishing.success.SuccessAction
import ru.evtatia.sdk.auth.finishing.success.SuccessResult as FinishingEffect
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.AuthNavigationActions
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
internal fun FinishingSuccessScreen(
    viewModel: RuntimeViewModel<FinishingResult, SuccessAction, FinishingEffect>,
    route: AuthRoute.AuthFinishingSuccess,
    resourceMapper: ResourceMapper,
    navigationActions: AuthNavigationActions,
    finishAuthWithResult: suspend (AuthResult) -> Unit,
    finish: () -> Unit
) {
    val context = LocalContext.current
    // rememberSaveable keeps the dialog flag across configuration changes and recreation, so an
    // open dialog reappears; every handler built below shares this one instance.
    val acquireState: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    // It is remembered so the same channel survives recomposition; exceptions push notices into
    // it, and FinishingContent receives it.
    val noticeChannel: Channel<Notice> = remember { Channel() }
    viewModel.effects.observe(
        onNext = SmsEffectHandler(
            navigationActions = navigationActions,
            route = route,
            finishAuthWithResult = finishAuthWithResult
        )
    )
    viewModel.exceptions.observe(
        onNext = ShowDefaultErrorNotice(noticeChannel, context)
    )
    // The screen shows LoadingUiState until the first state arrives; each FinishingResult is then
    // mapped, with resourceMapper turning error and title values into display text.
    val stateFlow = viewModel.states.observeFlowAsUiState(
        initialValue = LoadingUiState,
        mapper = {
            when (it) {
                is SuccessResult -> ErrorUiState(it.process)
                is IdleResult -> LoadingUiState
                is ErrorResult -> ContentErrorUiState(
                    process = it.process,
                    errorText = resourceMapper.map(it.baseError)
                )
                is ProcessingResult -> TitleUiState(resourceMapper.map(it.title))
            }
        }
    )
    // onRetry and onDismissAuth get separate handler objects, but both send the same AcquireAction
    // and clear the dialog flag.
    FinishingContent(
        uiState = stateFlow.value,
        noticeChannel = noticeChannel,
        onContinue = { acquireState.showAcquireDialog() },
        onRetry = AcquireLoadHandler(
            viewModel = viewModel,
            route = route,
            acquireState = acquireState
        ),
        onRetryAuth = { viewModel.sendFinishingResult(route = route) },
        onDismissAuth = AcquireRetryHandler(
            viewModel = viewModel,
            route = route,
            acquireState = acquireState
        ),
        finishAuth = finish
    )
    // Dialog asking the user to allow access; both buttons request the acquire step and close it
    if (acquireState.value) {
        val title = stringResource(id = R.string.auth_allow_access_dialog_title)
        val message = stringResource(id = R.string.auth_allow_access_dialog_message)
        val destructiveActionName = stringResource(id = R.string.auth_allow_access_dialog_negative_action)
        val confirmActionName = stringResource(id = R.string.auth_allow_access_dialog_positive_action)
        // Dismissing the dialog without a button resets the auth navigation instead of sending any
        // action.
        val onDismissRequest = ResetAuthFunction(navigationActions)
        val onConfirmButtonClick = AcquireConfirmHandler(viewModel, route, acquireState)
        val onDestructiveButtonClick = AcquireDismissHandler(viewModel, route, acquireState)
        YmAlertDialog(
            dialogTitle = title,
            dialogText = message,
            positiveButtonLabel = confirmActionName,
            // The dialog also calls this after either button, whose handler has already hidden it.
            onDismissRequest = { if (acquireState.value) onDismissRequest() },
            onPositiveClick = onConfirmButtonClick,
            negativeButtonLabel = destructiveActionName,
            onNegativeClick = onDestructiveButtonClick,
        )
    }
    // Keyed on Unit, so the auth result is sent once when the screen enters composition, not on
    // each recomposition; onRetryAuth sends it again on demand.
    LaunchedEffect(Unit) {
        viewModel.sendFinishingResult(route = route)
    }
}

private fun MutableState<Boolean>.showAcquireDialog() {
    value = true
}

/**
 * Builds AuthResultAction from the route's process type, access token and social binding result;
 * unlike AcquireAction, it carries no process id.
 */
private fun RuntimeViewModel<*, SuccessAction, *>.sendFinishingResult(route: AuthRoute.AuthFinishingSuccess) {
    handleAction(
        action = AuthResultAction(
            processType = route.processType,
            accessToken = route.accessToken,
            bindSocialAccountResult = route.bindSocialAccountResult
        )
    )
}
